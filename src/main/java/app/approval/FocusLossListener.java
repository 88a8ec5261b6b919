/*
 * When a view loses focus, schedules a delayed task for the document-writing fragment; gaining
 * focus does nothing.
 */
package app.approval;

import android.view.View;

import app.common.DelayedViewRunnable;

public final class FocusLossListener implements View.OnFocusChangeListener {
    public final DocumentWriteFragment fragment;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        DocumentWriteFragment documentWriteFragment = this.fragment;
        int defaultIndex = DocumentWriteFragment.DEFAULT_INDEX;
        if (hasFocus) {
            return;
        }
        // The task is posted to the view's queue to run 100 ms later, not inside the focus
        // callback itself.
        view.postDelayed(new DelayedViewRunnable(documentWriteFragment, view, 1), 100L);
    }

    public FocusLossListener(DocumentWriteFragment fragment) {
        this.fragment = fragment;
    }
}
