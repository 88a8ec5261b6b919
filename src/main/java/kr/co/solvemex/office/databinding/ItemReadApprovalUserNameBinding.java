/*
 * Wraps the item_read_approval_user_name layout, whose root is itself a TextView, so no child
 * lookups are needed. inflate builds that view and passes it to bind, which checks it for null and
 * casts it to TextView.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemReadApprovalUserNameBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public ItemReadApprovalUserNameBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReadApprovalUserNameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReadApprovalUserNameBinding inflate(@NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_read_approval_user_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReadApprovalUserNameBinding bind(@NonNull android.view.View rootView) {
        // The explicit check throws NullPointerException with the message rootView before the
        // cast, because casting null would otherwise succeed without error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView throws ClassCastException here.
        return new ItemReadApprovalUserNameBinding((TextView) rootView);
    }
}
