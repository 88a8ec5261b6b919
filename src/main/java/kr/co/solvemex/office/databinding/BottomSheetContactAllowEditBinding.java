package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Sheet made of a shared title layout; b() returns the outer LinearLayout.
 */
public final class BottomSheetContactAllowEditBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final BottomSheetTitleLayoutBinding titleLayout;

    public BottomSheetContactAllowEditBinding(LinearLayout rootView, BottomSheetTitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
