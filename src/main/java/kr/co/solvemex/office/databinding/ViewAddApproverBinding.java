/*
 * Wraps an already inflated view tree whose LinearLayout root holds four MaterialButtons and two
 * nested LinearLayouts. There is no inflate method; callers pass a root to bind, which looks the
 * six children up by id in a nested chain and builds the binding only if all are found. The first
 * absent id stops the chain and is reported through a NullPointerException carrying its resource
 * name. Every view is kept in a public final field, and several field names differ from the ids
 * they are read from.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.solvemex.office.R;

public final class ViewAddApproverBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;

    /**
     * Read from the view with id addApproverApprovalButton.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnAddApproval;

    /**
     * Read from the view with id addApproverFirstLayout.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout firstLayout;

    /**
     * Read from the view with id addApproverFourLayout.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout fourLayout;

    /**
     * Read from the view with id addApproverAgreementButton.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnAddAgreement;

    /**
     * Read from the view with id addApproverReferenceButton.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnAddCirculate;

    /**
     * Read from the view with id addApproverReceiverButton.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnAddCc;

    /**
     * Parameter order is btnAddApproval, btnAddAgreement, firstLayout, fourLayout, btnAddCirculate,
     * btnAddCc, which is the lookup order in bind, not the field order.
     */
    public ViewAddApproverBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton btnAddApproval, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton btnAddAgreement, @androidx.annotation.NonNull android.widget.LinearLayout firstLayout, @androidx.annotation.NonNull android.widget.LinearLayout fourLayout, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton btnAddCirculate, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton btnAddCc) {
        // Each argument lands in the field of the same name, whatever its parameter position.
        this.rootView = rootView;
        this.btnAddApproval = btnAddApproval;
        this.firstLayout = firstLayout;
        this.fourLayout = fourLayout;
        this.btnAddAgreement = btnAddAgreement;
        this.btnAddCirculate = btnAddCirculate;
        this.btnAddCc = btnAddCc;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static kr.co.solvemex.office.databinding.ViewAddApproverBinding bind(@androidx.annotation.NonNull android.view.View root) {
        int id;
        missingId: {
            id = R.id.addApproverApprovalButton;
            // Each lookup sets id before searching, so whichever search fails leaves its own id
            // for the error path.
            com.google.android.material.button.MaterialButton btnAddApproval = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(root, id);
            if (btnAddApproval != null) {
                id = R.id.addApproverAgreementButton;
                com.google.android.material.button.MaterialButton btnAddAgreement = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(root, id);
                if (btnAddAgreement != null) {
                    id = R.id.addApproverFirstLayout;
                    // The layouts are looked up between the second and third buttons, so a missing
                    // firstLayout is reported before any missing btnAddCirculate.
                    android.widget.LinearLayout firstLayout = (android.widget.LinearLayout) ViewBindings.findChildViewById(root, id);
                    if (firstLayout != null) {
                        id = R.id.addApproverFourLayout;
                        android.widget.LinearLayout fourLayout = (android.widget.LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (fourLayout != null) {
                            id = R.id.addApproverReferenceButton;
                            com.google.android.material.button.MaterialButton btnAddCirculate = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(root, id);
                            if (btnAddCirculate != null) {
                                id = R.id.addApproverReceiverButton;
                                com.google.android.material.button.MaterialButton btnAddCc = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(root, id);
                                if (btnAddCc != null) {
                                    return new kr.co.solvemex.office.databinding.ViewAddApproverBinding((android.widget.LinearLayout) root, btnAddApproval, btnAddAgreement, firstLayout, fourLayout, btnAddCirculate, btnAddCc);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, with both approval and agreement buttons present but addApproverFirstLayout
        // absent, id is that layout's id and the message ends with its resource name; the later
        // lookups are skipped.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
