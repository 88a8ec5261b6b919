/*
 * Runs one of two deferred view changes, chosen by kind. With 0 it focuses an edit text, moves the
 * cursor to the end and shows the keyboard through the owning SurveyWriteFragment's activity. With
 * any other value it gives one view the current height of another and lays it out again.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.util3.ActivityUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredViewAction implements Runnable {
    /**
     * Chooses the branch in run: 0 is the focus case, and every other value is the height case.
     */
    public final int kind;
    /**
     * The type depends on kind: the EditText for 0, and the view to resize otherwise. A value of
     * the wrong type fails with ClassCastException in run.
     */
    public final Object view;
    /**
     * The SurveyWriteFragment for 0, and otherwise the view whose height is copied.
     */
    public final Object other;

    public DeferredViewAction(View view, Object other, int kind) {
        this.kind = kind;
        this.view = view;
        this.other = other;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EditText $titleEdit = (EditText) this.view;
                SurveyWriteFragment this$0 = (SurveyWriteFragment) this.other;
                int i = SurveyWriteFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter($titleEdit, "$titleEdit");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                $titleEdit.requestFocus();
                // A selection at length() puts the cursor after the last character, so typing adds
                // to the existing text.
                $titleEdit.setSelection($titleEdit.length());
                FragmentActivity activity = this$0.getActivity();
                // When the fragment is detached there is no activity, so the edit text keeps focus
                // but no keyboard is shown.
                if (activity != null) {
                    ActivityUtilsKt.showKeyboard(activity, $titleEdit);
                    return;
                }
                return;
            default:
                View $disableView = (View) this.view;
                View $parentView = (View) this.other;
                Intrinsics.checkNotNullParameter($disableView, "$disableView");
                Intrinsics.checkNotNullParameter($parentView, "$parentView");
                ViewGroup.LayoutParams layoutParams = $disableView.getLayoutParams();
                // The height is written into the params even when the parent is hidden. Only the
                // layout request is skipped, so the value takes effect on a later layout pass.
                layoutParams.height = $parentView.getHeight();
                // 0 is View.VISIBLE.
                if ($parentView.getVisibility() == 0) {
                    $disableView.requestLayout();
                    return;
                }
                return;
        }
    }
}
