/*
 * Handles a choice from a two-option dialog over the document write screen, where which is the
 * index of the chosen item.
 */
package app.approval;

import android.content.DialogInterface;

import kr.co.solvemex.office.databinding.FragmentDocumentWriteBinding;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final DocumentWriteFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DocumentWriteFragment owner = this.owner;
        int defaultIndex = DocumentWriteFragment.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        // Index 0 simulates a click on the first button of the top sub navigation bar, so it runs
        // the same action as that button. Index 1 clears the view model's confirmed flag and
        // closes the sheet. Any other value does nothing.
        if (which != 0) {
            if (which == 1) {
                owner.getViewModel().confirmed = false;
                owner.dismissBottomSheet();
            }
        } else {
            androidx.viewbinding.ViewBinding binding = owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            ((FragmentDocumentWriteBinding) binding).viewTopSubNavigationBar.buttonOne.performClick();
        }
    }

    public ConfirmDialogListener(DocumentWriteFragment owner) {
        this.owner = owner;
    }
}
