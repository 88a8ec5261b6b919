/*
 * Binds the fragment_post_approval layout: a RecyclerView under id recyclerView and an included
 * top sub navigation bar under id topSubNavigationBarBinding, wrapped in
 * ViewTopSubNavigationBarBinding. inflate builds the layout and passes its root to bind, which
 * returns the binding or throws a NullPointerException naming the first id it cannot find.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentPostApprovalBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

    public FragmentPostApprovalBinding(LinearLayout rootLayout, RecyclerView recyclerView, ViewTopSubNavigationBarBinding topSubNavigationBarBinding) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.topSubNavigationBarBinding = topSubNavigationBarBinding;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static FragmentPostApprovalBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false so the inflater returns the layout's root rather than parent; if
     * attachToParent is true, the root is added afterwards, and parent must then be non-null.
     */
    @androidx.annotation.NonNull
    public static FragmentPostApprovalBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.fragment_post_approval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentPostApprovalBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.recyclerView;
            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The layout id carries the same name as the binding field,
            // topSubNavigationBarBinding, rather than the viewTopSubNavigationBar id other screens
            // use.
            id = kr.co.solvemex.office.R.id.topSubNavigationBarBinding;
            android.view.View topSubNavigationBarBindingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topSubNavigationBarBindingView == null) {
                break missingId;
            }
            ViewTopSubNavigationBarBinding topSubNavigationBarBinding = ViewTopSubNavigationBarBinding.bind(topSubNavigationBarBindingView);

            // The layout root must be a LinearLayout for this cast.
            return new FragmentPostApprovalBinding((LinearLayout) rootView, recyclerView, topSubNavigationBarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
