package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;

import u1.a_2;

/**
 * Sheet made of a shared title layout; b() returns the outer LinearLayout.
 */
public final class BottomSheetReadReceiptInfoBinding implements a_2 {
    public final LinearLayout rootView;
    public final BottomSheetTitleLayoutBinding titleLayout;

    public BottomSheetReadReceiptInfoBinding(LinearLayout rootView, BottomSheetTitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
    }

    @Override
    public View b() {
        return rootView;
    }
}
