package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the contact selection list under the main top navigation bar; its root is a
 * RelativeLayout.
 */
public final class FragmentSelectContactListBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ViewTopNavigationBarBinding topNavigationBarBinding;

    public FragmentSelectContactListBinding(RelativeLayout rootLayout, RecyclerView recyclerView, ViewTopNavigationBarBinding topNavigationBarBinding) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.topNavigationBarBinding = topNavigationBarBinding;
    }

    /**
     * Returns rootLayout unchanged.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

}
