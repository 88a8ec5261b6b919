package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Media preview sheet: a shared title layout above a list; b() returns the outer LinearLayout.
 */
public final class BottomSheetMediaPreviewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final BottomSheetTitleLayoutBinding titleLayout;
    public final RecyclerView recyclerView;

    public BottomSheetMediaPreviewBinding(LinearLayout rootView, BottomSheetTitleLayoutBinding titleLayout,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
