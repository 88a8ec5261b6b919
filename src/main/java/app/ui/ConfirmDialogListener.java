/*
 * Handles a PostWriteFragment item dialog: item 0 launches camera capture and item 1 the gallery
 * picker. Any other value, including the negative DialogInterface button codes, does nothing.
 */
package app.ui;

import android.content.DialogInterface;

import app.runtime.Checks;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final PostWriteFragment owner;


    public ConfirmDialogListener(PostWriteFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PostWriteFragment owner = this.owner;
        int unused = PostWriteFragment.NONE;
        Checks.checkNotNullParameter(owner, "this$0");
        if (which == 0) {
            owner.launchCameraCapture();
        } else if (which == 1) {
            owner.launchGalleryPicker();
        }
    }
}
