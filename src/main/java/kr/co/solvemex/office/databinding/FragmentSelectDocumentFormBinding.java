package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the document form selection list under the shared sub navigation bar.
 */
public final class FragmentSelectDocumentFormBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

    public FragmentSelectDocumentFormBinding(LinearLayout rootLayout, RecyclerView recyclerView, ViewTopSubNavigationBarBinding topSubNavigationBarBinding) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.topSubNavigationBarBinding = topSubNavigationBarBinding;
    }

    /**
     * Returns rootLayout unchanged.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

}
