package app.schedule.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetScrollListener implements View.OnScrollChangeListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetScrollListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Lets the sheet be dragged only while its content is scrolled to the top. At scrollY 0
        // the sheet is draggable, and at any other offset it is not.
        BottomSheetBehavior bottomSheetBehavior = behavior;
        int i = SelectRepeatBottomSheet.NO_VALUE;
        Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$behavior");
        bottomSheetBehavior.setDraggable(scrollY == 0);
    }
}
