/*
 * Holds a root LinearLayout, a RecyclerView and a nested ViewTopNavigationBarBinding, all set once
 * through the constructor. It has no inflate or bind methods, so the caller must find all three
 * views and pass them in.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentSettingBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ViewTopNavigationBarBinding topNavigationBarBinding;

    public FragmentSettingBinding(LinearLayout rootLayout, RecyclerView recyclerView, ViewTopNavigationBarBinding topNavigationBarBinding) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.topNavigationBarBinding = topNavigationBarBinding;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

}
