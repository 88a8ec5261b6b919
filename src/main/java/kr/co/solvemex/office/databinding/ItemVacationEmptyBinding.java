/*
 * Binds the item_vacation_empty layout under a ConstraintLayout root. The inflate overloads
 * inflate the layout and pass the root to bind, which requires a TextView, a constraint Group and
 * an ImageView, checked in that order. Only rootView is kept: the three children are passed to the
 * constructor and dropped. The binding thus gives a presence check plus access to the root.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

public final class ItemVacationEmptyBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * textView, group and imageView are taken so the signature matches what bind finds, but none
     * of them is stored.
     */
    public ItemVacationEmptyBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView textView, @androidx.annotation.NonNull androidx.constraintlayout.widget.Group group, @androidx.annotation.NonNull android.widget.ImageView imageView) {
        this.rootView = rootView;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemVacationEmptyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the layout root gets no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemVacationEmptyBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_vacation_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemVacationEmptyBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.textView;
            android.widget.TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.group;
            // Group is a ConstraintLayout helper but still a View, so findChildViewById can return
            // it like any other child.
            androidx.constraintlayout.widget.Group group = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.imageView;
            android.widget.ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            return new ItemVacationEmptyBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, textView, group, imageView);
        }
        // A layout with textView but no group reports R.id.group here, and imageView is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
