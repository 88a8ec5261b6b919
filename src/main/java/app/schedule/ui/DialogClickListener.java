/*
 * Maps a dialog item choice onto the owning repeat sheet: item 0 marks the first item as chosen
 * and applies the selection, and item 1 defers to onSecondItemSelected.
 */
package app.schedule.ui;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final CustomRepeatBottomSheet owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CustomRepeatBottomSheet owner = this.owner;
        // Any other value of which, such as a negative button constant, is ignored.
        if (which != 0) {
            if (which == 1) {
                owner.onSecondItemSelected();
            }
        } else {
            // The flag is set before applySelection(null) runs.
            owner.firstItemSelected = true;
            owner.applySelection(null);
        }
    }

    public DialogClickListener(CustomRepeatBottomSheet customRepeatBottomSheet) {
        this.owner = customRepeatBottomSheet;
    }
}
