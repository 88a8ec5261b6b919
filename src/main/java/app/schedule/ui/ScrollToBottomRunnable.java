/*
 * Scrolls the repeat sheet's ScrollView to its bottom when run, and does nothing once the binding
 * is gone.
 */
package app.schedule.ui;

import android.view.View;
import android.widget.ScrollView;

import app.mail.select.BaseBottomSheet;
import kr.co.solvemex.office.databinding.BottomSheetSelectRepeatBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToBottomRunnable implements Runnable {
    public final SelectRepeatBottomSheet fragment;

    public ScrollToBottomRunnable(SelectRepeatBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BaseBottomSheet fragment = this.fragment;
        int i = SelectRepeatBottomSheet.NO_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        BottomSheetSelectRepeatBinding binding = (BottomSheetSelectRepeatBinding) fragment
                .binding;
        // A null binding or scroll view makes the call a no-op, so a run after the view is
        // released does nothing.
        if (binding != null) {
            ScrollView scrollView = binding.scrollView;
            if (scrollView != null) {
                // FOCUS_DOWN makes fullScroll jump to the bottom edge of the content.
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
    }
}
