package app.file.action;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.dialog.EditDialog;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir;

/**
 * Menu dispatcher for the preview screen. It matches labels using the same string resources as the
 * file list menu, but offers a smaller set of actions.
 */
public final class DirMenuListener implements DialogInterface.OnClickListener {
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
      String selected = (String)menuItems.get(which);
      if (Intrinsics.areEqual(selected, browser.getString(2131755046))) {
         browser.setStarred(true);
      } else if (Intrinsics.areEqual(selected, browser.getString(2131756106))) {
         browser.setStarred(false);
      } else if (Intrinsics.areEqual(selected, browser.getString(2131755156))) {
         ResponseFileOrDir file = browser.getCurrentFile();
         // The rename dialog opens only when a file is loaded and the fragment is still attached.
         if (file != null) {
            FragmentActivity activity = browser.getActivity();
            if (activity != null) {
               (new EditDialog(activity, 2131755156, 2131755688, 2131755704, file.getTitle(), null, 0, 0, Math.max(0, file.getTitle().lastIndexOf(".")), true, activity.getString(R.string.save), true, DialogTextAction.INSTANCE, new RenameConfirmAction(browser, file, activity))).show();
            }
         }
      } else if (Intrinsics.areEqual(selected, browser.getString(2131755291))) {
         browser.downloadFile();
      } else if (Intrinsics.areEqual(selected, browser.getString(2131755217))) {
         // Copy and move here call sendPasteMode with the paste mode rather than starting a
         // paste.
         browser.sendPasteMode(FileListFragment.PasteMode.COPY);
      } else if (Intrinsics.areEqual(selected, browser.getString(2131755836))) {
         browser.sendPasteMode(FileListFragment.PasteMode.MOVE);
      } else if (Intrinsics.areEqual(selected, browser.getString(2131755251))) {
         browser.confirmDelete();
      }

   }
}
