/*
 * Wraps an already built palette layout, holding its root LinearLayout and its recycler view.
 * Instances come only from the constructor, since no inflate or bind method exists here.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetCalendarPaletteBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The recycler view is stored exactly as passed in; the constructor does not check it for
     * null.
     */
    public final RecyclerView recyclerView;

    public BottomSheetCalendarPaletteBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
