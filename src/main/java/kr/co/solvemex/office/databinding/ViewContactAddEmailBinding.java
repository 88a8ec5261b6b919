package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds an email input row: a button and an edit text under a RelativeLayout root.
 */
public final class ViewContactAddEmailBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageButton button;

    @androidx.annotation.NonNull
    public final android.widget.EditText editText;

    /** The same view as button, under the name other callers use. */
    @androidx.annotation.NonNull
    public final android.widget.ImageButton contactAddEmailButton;

    /** The same view as editText, under the name other callers use. */
    @androidx.annotation.NonNull
    public final android.widget.EditText contactAddEmailEdit;

    public ViewContactAddEmailBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.ImageButton button, @androidx.annotation.NonNull android.widget.EditText editText) {
        this.rootView = rootView;
        this.button = button;
        this.editText = editText;
        this.contactAddEmailButton = button;
        this.contactAddEmailEdit = editText;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static kr.co.solvemex.office.databinding.ViewContactAddEmailBinding bind(@androidx.annotation.NonNull android.view.View root) {
        int id;
        // button is checked before editText; id is left on the first missing one for the error.
        missingId: {
            id = 2131296527;
            android.widget.ImageButton button = (android.widget.ImageButton) ViewBindings.findChildViewById(root, id);
            if (button != null) {
                id = 2131296528;
                android.widget.EditText editText = (android.widget.EditText) ViewBindings.findChildViewById(root, id);
                if (editText != null) {
                    return new kr.co.solvemex.office.databinding.ViewContactAddEmailBinding((android.widget.RelativeLayout) root, button, editText);
                }
            }
            break missingId;
        }
        // Reports the missing child by its resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ViewContactAddEmailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewContactAddEmailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.view_contact_add_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
