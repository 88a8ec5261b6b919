/*
 * Binds the view_work_request_list layout. inflate creates the view tree, and bind checks four
 * children by id, keeping the list and its empty-state group for callers. Every lookup is
 * required, so a missing child stops binding with a NullPointerException that names it.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root, the empty-state workRequestListEmptyGroup and the list. The TextView and ImageView passed to
 * the constructor are accepted but not stored.
 */
public final class ViewWorkRequestListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    @androidx.annotation.NonNull
    public final Group workRequestListEmptyGroup;

    public ViewWorkRequestListBinding(ConstraintLayout constraintLayout, TextView textView, Group workRequestListEmptyGroup, ImageView imageView, RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.workRequestListEmptyGroup = workRequestListEmptyGroup;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @androidx.annotation.NonNull
    public static ViewWorkRequestListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewWorkRequestListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, with attachToRoot false; attaching happens
        // separately below. A null parent with attachToParent true throws from addView.
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.view_work_request_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewWorkRequestListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id set to that view's id, which
        // skips the constructor and reaches the throw below.
        missingId: {
            id = kr.co.solvemex.office.R.id.textView;
            // textView and imageView are still checked even though the binding drops them, so
            // removing either from the layout makes bind throw.
            TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.workRequestListEmptyGroup;
            Group workRequestListEmptyGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (workRequestListEmptyGroup == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.imageView;
            ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.recyclerView;
            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed. The root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new ViewWorkRequestListBinding((ConstraintLayout) rootView, textView, workRequestListEmptyGroup, imageView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
