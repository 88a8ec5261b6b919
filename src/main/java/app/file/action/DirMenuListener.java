/*
 * Handles a tap in an options list shown by FilePreviewFragment. The label at the tapped position
 * in menuItems is compared with localized strings to pick an action on the fragment's current
 * file: starring, renaming through an EditDialog, downloading, marking it for copy or move, or
 * deleting. A label that matches none of these does nothing.
 */
package app.file.action;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.dialog.EditDialog;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir;

public final class DirMenuListener implements DialogInterface.OnClickListener {
   /**
    * Labels in the order the dialog lists them; the tapped position indexes this list, so it must
    * line up with the shown items.
    */
   public final List menuItems;
   public final FilePreviewFragment browser;

   public DirMenuListener(List menuItems, FilePreviewFragment browser) {
      this.menuItems = menuItems;
      this.browser = browser;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      List menuItems = this.menuItems;
      FilePreviewFragment browser = this.browser;
      int defaultIndex = FilePreviewFragment.DEFAULT_INDEX;
      Intrinsics.checkNotNullParameter(menuItems, "$menuArr");
      Intrinsics.checkNotNullParameter(browser, "this$0");
      // Dispatch is by text, so the menu must be built from the same string resources as the
      // getString calls below, or a tap falls through every branch.
      String selected = (String)menuItems.get(which);
      if (Intrinsics.areEqual(selected, browser.getString(R.string.add_star))) {
         browser.setStarred(true);
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.remove_star))) {
         browser.setStarred(false);
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.change_name_for_file))) {
         // Rename needs a current file and an attached activity; if either is null, the tap does
         // nothing.
         ResponseFileOrDir file = browser.getCurrentFile();
         if (file != null) {
            FragmentActivity activity = browser.getActivity();
            // The value passed as the preselection end is the last dot's index, floored at 0:
            // "a.b.txt" gives 3, and "notes" (lastIndexOf -1) gives 0.
            if (activity != null) {
               (new EditDialog(activity, R.string.change_name_for_file, R.string.message_input_new_name, R.string.message_rename_title, file.getTitle(), null, 0, 0, Math.max(0, file.getTitle().lastIndexOf(".")), true, activity.getString(R.string.save), true, DialogTextAction.INSTANCE, new RenameConfirmAction(browser, file, activity))).show();
            }
         }
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.download))) {
         browser.downloadFile();
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.copy))) {
         // Copy and move here call sendPasteMode with the paste mode rather than starting a
         // paste.
         browser.sendPasteMode(FileListFragment.PasteMode.COPY);
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.move))) {
         browser.sendPasteMode(FileListFragment.PasteMode.MOVE);
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.delete))) {
         browser.confirmDelete();
      }

   }
}
