/*
 * Keeps the post-writing scroll view following changes in the layout's bottom edge, scrolling by
 * the same amount the bottom moved.
 */
package app.ui;

import android.view.View;

import kr.co.solvemex.office.databinding.FragmentPostWriteBinding;

import androidx.viewbinding.ViewBinding;
import app.runtime.Checks;
import office.types.ActionType;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final PostWriteFragment owner;

    public LayoutChangeListener(PostWriteFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PostWriteFragment owner = this.owner;
        int unused = PostWriteFragment.NONE;
        Checks.checkNotNullParameter(owner, "this$0");
        // Skipped only while the board state is MODIFY and the view model has not finished
        // loading. In every other state it scrolls.
        if (owner.getViewModel().getBoardStateLiveData().getValue() != ActionType.MODIFY || owner.getViewModel().loaded) {
            ViewBinding binding = owner.binding;
            Checks.checkNotNull(binding);
            // Example: scrollY 300 with bottom going from 800 to 950 gives a target of 450. A
            // shrinking bottom gives a negative change and scrolls up.
            int scrollY = ((FragmentPostWriteBinding) binding).scrollView.getScrollY() + (bottom - oldBottom);
            ViewBinding binding2 = owner.binding;
            Checks.checkNotNull(binding2);
            ((FragmentPostWriteBinding) binding2).scrollView.smoothScrollTo(0, scrollY);
        }
    }
}
