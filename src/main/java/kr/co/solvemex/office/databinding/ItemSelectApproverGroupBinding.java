/*
 * Wraps the item_select_approver_group layout, whose root is a single TextView. inflate builds it
 * and passes it to bind, which null-checks and casts it.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectApproverGroupBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public ItemSelectApproverGroupBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectApproverGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectApproverGroupBinding inflate(@NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_select_approver_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectApproverGroupBinding bind(@NonNull android.view.View rootView) {
        // The explicit check throws NullPointerException with the message rootView before the
        // cast, which would otherwise pass a null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemSelectApproverGroupBinding((TextView) rootView);
    }
}
