package app.mail.select;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Forwards back presses on a dialog to its bottom sheet.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
  public final BaseBottomSheet bottomSheet;

  public BackKeyListener(BaseBottomSheet bottomSheet) {
    this.bottomSheet = bottomSheet;
  }

  /**
   * Returning false for other keys lets the dialog handle them normally.
   */
  @Override
  public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
    // Only the release of the back key is handed to the bottom sheet.
    return keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK
        ? bottomSheet.onBackPressed() : false;
  }
}
