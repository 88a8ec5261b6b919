/*
 * Handles PostWriteFragment's add-content dialog. Index 0 opens the attachment chooser, 1 starts
 * file attachment and 2 adds a survey. Other indexes, such as button codes, are ignored.
 */
package app.ui;

import android.content.DialogInterface;

import app.runtime.Checks;

public final class OptionDialogListener implements DialogInterface.OnClickListener {

    public final PostWriteFragment owner;


    public OptionDialogListener(PostWriteFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PostWriteFragment owner = this.owner;
        int unused = PostWriteFragment.NONE;
        Checks.checkNotNullParameter(owner, "this$0");
        if (which == 0) {
            owner.showAttachChooser();
        } else if (which == 1) {
            owner.launchFileAttach();
        } else if (which == 2) {
            owner.addSurvey();
        }
    }
}
