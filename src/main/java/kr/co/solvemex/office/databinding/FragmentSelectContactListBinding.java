/*
 * Binds the fragment_select_contact_list layout, whose root is a RelativeLayout: a RecyclerView
 * under id recyclerView and an included top navigation bar under id topNavigationBarBinding,
 * wrapped in ViewTopNavigationBarBinding. inflate builds the layout and passes its root to bind,
 * which returns the binding or throws a NullPointerException naming the first id it cannot find.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentSelectContactListBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ViewTopNavigationBarBinding topNavigationBarBinding;

    public FragmentSelectContactListBinding(RelativeLayout rootLayout, RecyclerView recyclerView, ViewTopNavigationBarBinding topNavigationBarBinding) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.topNavigationBarBinding = topNavigationBarBinding;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    @androidx.annotation.NonNull
    public static FragmentSelectContactListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false so the inflater returns the layout root rather than parent; if
     * attachToParent is true, the root is added afterwards, and parent must then be non-null.
     */
    @androidx.annotation.NonNull
    public static FragmentSelectContactListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.fragment_select_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentSelectContactListBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = kr.co.solvemex.office.R.id.recyclerView;
            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The layout id carries the same name as the binding field, topNavigationBarBinding,
            // rather than view_top_navigation_bar as in the organization layout.
            id = kr.co.solvemex.office.R.id.topNavigationBarBinding;
            android.view.View topNavigationBarBindingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topNavigationBarBindingView == null) {
                break missingId;
            }
            ViewTopNavigationBarBinding topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarBindingView);

            // The layout root must be a RelativeLayout for this cast; a LinearLayout root fails
            // here with ClassCastException.
            return new FragmentSelectContactListBinding((RelativeLayout) rootView, recyclerView, topNavigationBarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
