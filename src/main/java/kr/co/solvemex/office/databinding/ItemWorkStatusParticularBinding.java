/*
 * Binds the item_work_status_particular layout, a single status TextView under a ConstraintLayout
 * root. Both inflate overloads end in bind, which checks for the status child and either builds
 * the binding or throws a NullPointerException with that id's resource name.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemWorkStatusParticularBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView status;

    public ItemWorkStatusParticularBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView status) {
        this.rootView = rootView;
        this.status = status;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemWorkStatusParticularBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the layout root's layout params from XML are not applied
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemWorkStatusParticularBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating detached and calling addView afterwards keeps root as the layout itself;
        // parent must be non-null when attachToParent is true.
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_work_status_particular, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemWorkStatusParticularBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.status;
            android.widget.TextView status = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // Fails with ClassCastException if rootView is not a ConstraintLayout.
            return new ItemWorkStatusParticularBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, status);
        }
        // With a single lookup, id here is always R.id.status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
