/*
 * Binds the view_contact_add_email layout. The inflate overloads inflate it, attach it to parent
 * when asked and pass the root to bind. bind sits above them and also serves callers holding a
 * view tree inflated elsewhere. It finds an ImageButton and an EditText by id and wraps them with
 * the RelativeLayout root, throwing a NullPointerException with the resource name of the first
 * missing id.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kr.co.solvemex.office.R;

/**
 * Holds an email input row: a contactAddEmailButton and an edit text under a RelativeLayout root.
 */
public final class ViewContactAddEmailBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageButton contactAddEmailButton;

    @androidx.annotation.NonNull
    public final android.widget.EditText contactAddEmailEdit;

    /**
     * Stores the three views as given with no checks; bind is the path that ensures they exist.
     */
    public ViewContactAddEmailBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.ImageButton contactAddEmailButton, @androidx.annotation.NonNull android.widget.EditText contactAddEmailEdit) {
        this.rootView = rootView;
        this.contactAddEmailButton = contactAddEmailButton;
        this.contactAddEmailEdit = contactAddEmailEdit;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static kr.co.solvemex.office.databinding.ViewContactAddEmailBinding bind(@androidx.annotation.NonNull android.view.View root) {
        int id;
        // contactAddEmailButton is checked before contactAddEmailEdit; id is left on the first missing one for the error.
        missingId: {
            id = R.id.contactAddEmailButton;
            android.widget.ImageButton contactAddEmailButton = (android.widget.ImageButton) ViewBindings.findChildViewById(root, id);
            if (contactAddEmailButton != null) {
                id = R.id.contactAddEmailEdit;
                android.widget.EditText contactAddEmailEdit = (android.widget.EditText) ViewBindings.findChildViewById(root, id);
                if (contactAddEmailEdit != null) {
                    // The root cast throws ClassCastException if the view passed in is not a
                    // RelativeLayout.
                    return new kr.co.solvemex.office.databinding.ViewContactAddEmailBinding((android.widget.RelativeLayout) root, contactAddEmailButton, contactAddEmailEdit);
                }
            }
            break missingId;
        }
        // For example, a tree with the button but no contactAddEmailEdit gives a message ending in
        // that id's resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ViewContactAddEmailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewContactAddEmailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout itself for bind; attachToParent true needs a
        // non-null parent, since addView is called on it.
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.view_contact_add_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
