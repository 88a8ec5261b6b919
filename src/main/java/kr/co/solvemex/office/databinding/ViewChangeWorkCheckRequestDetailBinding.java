/*
 * Binds the view_change_work_check_request_detail layout, a TextView and a RecyclerView under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass it to bind, which finds
 * textView, then recyclerView, by id. Both must exist, but the constructor keeps only the
 * RecyclerView and the root, so the TextView's presence is checked and then dropped.
 */
package kr.co.solvemex.office.databinding;

import androidx.viewbinding.ViewBinding;

public final class ViewChangeWorkCheckRequestDetailBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * textView is taken but not stored; only rootView and recyclerView become fields.
     */
    public ViewChangeWorkCheckRequestDetailBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.TextView textView, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.Nullable
    @Override
    public android.view.View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ViewChangeWorkCheckRequestDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Nothing is attached, and no parent layout params apply to the root.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ViewChangeWorkCheckRequestDetailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout root for bind; parent must be non-null when
        // attachToParent is true.
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.view_change_work_check_request_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ViewChangeWorkCheckRequestDetailBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.textView;
            android.widget.TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.recyclerView;
            androidx.recyclerview.widget.RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ViewChangeWorkCheckRequestDetailBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, textView, recyclerView);
        }
        // A layout with textView but no recyclerView reports R.id.recyclerView; if textView is
        // missing, recyclerView is not searched at all.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
