/*
 * Binds the item_post_approval_group layout: a LinearLayout holding a RecyclerView and a title
 * TextView. Callers inflate it, optionally into a parent, or hand an existing root to bind; either
 * way bind looks up recyclerView then titleText and builds the binding only when both exist. A
 * missing child ends in a NullPointerException whose message carries the full resource name of
 * that id.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemPostApprovalGroupBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public ItemPostApprovalGroupBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostApprovalGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent and attachToParent false, addView is skipped and the root gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostApprovalGroupBinding inflate(@NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_post_approval_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostApprovalGroupBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.recyclerView;
            // The RecyclerView is checked first, so a root lacking both children reports
            // recyclerView.
            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.titleText;
            TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other type throws ClassCastException.
            return new ItemPostApprovalGroupBinding((LinearLayout) rootView, recyclerView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
