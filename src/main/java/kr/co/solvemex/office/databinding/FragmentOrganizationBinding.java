/*
 * Binds the fragment_organization layout: a RecyclerView under id recycler_view and an included
 * top navigation bar under id view_top_navigation_bar. The bar is wrapped in
 * ViewTopNavigationBarBinding, not the sub-bar binding that most other screens here use. inflate
 * builds the layout and passes its root to bind, which returns the binding or throws a
 * NullPointerException naming the first id it cannot find.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class FragmentOrganizationBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ViewTopNavigationBarBinding topNavigationBarBinding;

    public FragmentOrganizationBinding(LinearLayout rootLayout, RecyclerView recyclerView, ViewTopNavigationBarBinding topNavigationBarBinding) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.topNavigationBarBinding = topNavigationBarBinding;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static FragmentOrganizationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the result is the layout's root; if attachToParent is true,
     * the root is added to parent afterwards, and parent must then be non-null.
     */
    public static FragmentOrganizationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_organization, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOrganizationBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.view_top_navigation_bar;
            View topNavigationBarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (topNavigationBarBindingView == null) {
                break missingId;
            }
            ViewTopNavigationBarBinding topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarBindingView);
            // The layout root must be a LinearLayout for this cast; the recyclerView field holds
            // the view found under recycler_view.
            return new FragmentOrganizationBinding((LinearLayout) rootView, recyclerView,
                topNavigationBarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
