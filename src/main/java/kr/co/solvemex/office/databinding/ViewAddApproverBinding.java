package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds an approver view with four buttons and two inner layouts under a LinearLayout root.
 */
public final class ViewAddApproverBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootView;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton firstButton;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout firstLayout;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout fourLayout;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton secondButton;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton thirdButton;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton fourthButton;

    /** The same view as firstButton, under the name other callers use. */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton approvalButton;

    /** The same view as secondButton, under the name other callers use. */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton agreementButton;

    /** The same view as thirdButton, under the name other callers use. */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton referenceButton;

    /** The same view as fourthButton, under the name other callers use. */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton receiverButton;

    /** The same view as firstButton, under the name other callers use. */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnAddApproval;

    /** The same view as secondButton, under the name other callers use. */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnAddAgreement;

    /** The same view as thirdButton, under the name other callers use. */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnAddCirculate;

    /** The same view as fourthButton, under the name other callers use. */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton btnAddCc;

    /** The same view as secondButton, under the name other callers use. */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton coApprovalButton;

    /** The same view as thirdButton, under the name other callers use. */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton financialButton;

    /** The same view as fourthButton, under the name other callers use. */
    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton ccButton;

    /**
     * Parameter order is firstButton, secondButton, firstLayout, fourLayout, thirdButton,
     * fourthButton, which is the lookup order in bind, not the field order.
     */
    public ViewAddApproverBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton firstButton, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton secondButton, @androidx.annotation.NonNull android.widget.LinearLayout firstLayout, @androidx.annotation.NonNull android.widget.LinearLayout fourLayout, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton thirdButton, @androidx.annotation.NonNull com.google.android.material.button.MaterialButton fourthButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.firstLayout = firstLayout;
        this.fourLayout = fourLayout;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.approvalButton = firstButton;
        this.agreementButton = secondButton;
        this.referenceButton = thirdButton;
        this.receiverButton = fourthButton;
        this.btnAddApproval = firstButton;
        this.btnAddAgreement = secondButton;
        this.btnAddCirculate = thirdButton;
        this.btnAddCc = fourthButton;
        this.coApprovalButton = secondButton;
        this.financialButton = thirdButton;
        this.ccButton = fourthButton;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static kr.co.solvemex.office.databinding.ViewAddApproverBinding bind(@androidx.annotation.NonNull android.view.View root) {
        int id;
        // Six children are required in a fixed order; the first missing one ends the chain and id
        // still holds it.
        missingId: {
            id = 2131296343;
            com.google.android.material.button.MaterialButton firstButton = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(root, id);
            if (firstButton != null) {
                id = 2131296344;
                com.google.android.material.button.MaterialButton secondButton = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(root, id);
                if (secondButton != null) {
                    id = 2131296345;
                    // The layouts are looked up between the second and third buttons, so a missing
                    // firstLayout is reported before any missing thirdButton.
                    android.widget.LinearLayout firstLayout = (android.widget.LinearLayout) ViewBindings.findChildViewById(root, id);
                    if (firstLayout != null) {
                        id = 2131296346;
                        android.widget.LinearLayout fourLayout = (android.widget.LinearLayout) ViewBindings.findChildViewById(root, id);
                        if (fourLayout != null) {
                            id = 2131296347;
                            com.google.android.material.button.MaterialButton thirdButton = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(root, id);
                            if (thirdButton != null) {
                                id = 2131296348;
                                com.google.android.material.button.MaterialButton fourthButton = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(root, id);
                                if (fourthButton != null) {
                                    // Arguments are passed in the constructor's order; swapping
                                    // two buttons of the same type would still compile but bind
                                    // the wrong views.
                                    return new kr.co.solvemex.office.databinding.ViewAddApproverBinding((android.widget.LinearLayout) root, firstButton, secondButton, firstLayout, fourLayout, thirdButton, fourthButton);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the first missing id into its resource name for the error message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
