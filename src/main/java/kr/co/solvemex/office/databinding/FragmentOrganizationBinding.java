package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the organization screen: a list under the main top navigation bar rather than the sub
 * navigation bar.
 */
public final class FragmentOrganizationBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ViewTopNavigationBarBinding topNavigationBarBinding;

    public FragmentOrganizationBinding(LinearLayout rootLayout, RecyclerView recyclerView, ViewTopNavigationBarBinding topNavigationBarBinding) {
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
