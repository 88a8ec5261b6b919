/*
 * Handles a tap in FileListFragment's per-item options list. The label at the tapped position is
 * compared with localized strings, and the matching branch acts on the one item the menu was
 * opened for. Simple actions call the fragment or the item handler with a one-element list. Rename
 * opens an EditDialog, while cancelling a share, deleting, turning off received sharing and full
 * deletion open a ChoiceDialog whose confirm callback does the work. Sharing actions hand their
 * request to fetchUsage wrapped in CheckLicenseAction. A label that matches no branch does
 * nothing.
 */
package app.file.action;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.dialog.ChoiceDialog;
import app.dialog.EditDialog;
import app.util3.AppContextKt;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir;
import office.types.FolderCategory;

public final class FileItemMenuListener implements DialogInterface.OnClickListener {
   /**
    * Labels in displayed order; the tapped position indexes this list.
    */
   public final List menuItems;
   public final FileListFragment browser;
   /**
    * Receives the star on/off changes for the item.
    */
   public final FileListItemHandler actions;
   public final ResponseFileOrDir item;

   public FileItemMenuListener(List menuItems, FileListFragment browser, FileListItemHandler actions, ResponseFileOrDir item) {
      this.menuItems = menuItems;
      this.browser = browser;
      this.actions = actions;
      this.item = item;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      List menuItems = this.menuItems;
      FileListFragment browser = this.browser;
      FileListItemHandler actions = this.actions;
      ResponseFileOrDir item = this.item;
      Intrinsics.checkNotNullParameter(menuItems, "$menuArr");
      Intrinsics.checkNotNullParameter(browser, "this$0");
      Intrinsics.checkNotNullParameter(actions, "this$1");
      Intrinsics.checkNotNullParameter(item, "$item");
      // Matching is by text, so the labels must come from the same string resources used in the
      // comparisons below.
      String selected = (String)menuItems.get(which);
      if (Intrinsics.areEqual(selected, browser.getString(R.string.add_star))) {
         actions.onItemCheckedChange(item, true);
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.remove_star))) {
         actions.onItemCheckedChange(item, false);
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.change_name_for_file))) {
         // If the fragment has no activity, the rename is dropped without feedback.
         FragmentActivity activity = browser.getActivity();
         if (activity != null) {
            String title = item.getTitle();
            // Folders use the full title length, files the index of the first dot
            int selectionEnd;
            if (item.isDir()) {
               // A folder's name is selected whole: "Photos" gives 6.
               selectionEnd = item.getTitle().length();
            } else {
               // The last dot preselects only the base name, e.g. "report.final.pdf" selects
               // "report.final"; a name without a dot is selected whole.
               int dot = item.getTitle().lastIndexOf(".");
               selectionEnd = dot < 0 ? item.getTitle().length() : dot;
            }

            RenameDialogAction renameDialogAction = new RenameDialogAction(browser);
            RenameFileLambda renameFile = new RenameFileLambda(browser, item, activity);
            (new EditDialog(activity, R.string.change_name_for_file, R.string.message_input_new_name, R.string.message_rename_title, title, null, 0, 0, selectionEnd, true, activity.getString(R.string.save), true, renameDialogAction, renameFile)).show();
         }
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.download))) {
         // Download, copy and move wrap the single item in a one-element list, so the fragment's
         // multi-item methods serve one item too.
         browser.downloadItems(kotlin.collections.CollectionsKt.listOf(item));
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.copy))) {
         browser.setPasteMode(FileListFragment.PasteMode.COPY, kotlin.collections.CollectionsKt.listOf(item));
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.move))) {
         browser.setPasteMode(FileListFragment.PasteMode.MOVE, kotlin.collections.CollectionsKt.listOf(item));
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.setup_share)) ? true : Intrinsics.areEqual(selected, browser.getString(R.string.setting_share))) {
         RequestShareableAction requestShareable = new RequestShareableAction(browser);
         // The share request is not run here; it goes to fetchUsage wrapped in CheckLicenseAction
         // together with the item and the fragment.
         browser.getFileListViewModel().fetchUsage(new CheckLicenseAction(requestShareable, item, browser));
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.cancel_share_dir))) {
         FragmentActivity activity = browser.getActivity();
         if (activity != null) {
            String question = browser.getString(R.string.question_cancel_share_dir, item.getTitle());
            Intrinsics.checkNotNullExpressionValue(question, "getString(R.string.quest\u2026el_share_dir, item.title)");
            String title = item.getTitle();
            String message = browser.getString(R.string.message_cancel_share_dir);
            String confirmText = browser.getString(R.string.cancel_share);
            // Confirming this dialog runs DeleteFileAction with the fragment and the item.
            DeleteFileAction cancelShare = new DeleteFileAction(browser, item);
            (new ChoiceDialog(activity, question, title, message, null, 0, null, 0, confirmText, 0, null, null, false, false, null, null, cancelShare, 65264)).show();
         }
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.share_external_link))) {
         ShareLinkRequest shareLinkRequest = new ShareLinkRequest(browser);
         browser.getFileListViewModel().fetchUsage(new CheckLicenseAction(shareLinkRequest, item, browser));
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.delete))) {
         Context context = browser.getContext();
         if (context != null) {
            // The question wording depends on whether the item is a folder.
            String question = browser.getString(item.isDir() ? R.string.question_delete_dir : R.string.question_delete_file, item.getTitle());
            Intrinsics.checkNotNullExpressionValue(question, "getString(if (item.isDir\u2026_delete_file, item.title)");
            String title = item.getTitle();
            // Shared status is checked before ownership. A shared item gets the shared message
            // even if it is not the user's own. Only unshared items that are not the user's get
            // the others-file message, and the rest get the plain one.
            String message = browser.getString(item.isShared() ? R.string.message_delete_shared_dir_or_file : (!item.isMine() ? R.string.message_delete_with_others_file : R.string.message_delete_dir_or_file));
            String confirmText = browser.getString(R.string.delete);
            // The confirm button of the delete dialogs gets the delete color; the share dialogs
            // pass 0 for this argument.
            int color = AppContextKt.getThemeAttr(context, R.color.colorDelete);
            RequestFileDeleteAction deleteAction = new RequestFileDeleteAction(browser, item);
            (new ChoiceDialog(context, question, title, message, null, 0, null, 0, confirmText, color, null, null, false, false, null, null, deleteAction, 64752)).show();
         }
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.turn_off_receive_sharing))) {
         Context context = browser.getContext();
         if (context != null) {
            String question = browser.getString(R.string.question_cancel_be_shared, item.getTitle());
            Intrinsics.checkNotNullExpressionValue(question, "getString(R.string.quest\u2026el_be_shared, item.title)");
            String title = item.getTitle();
            String message = browser.getString(R.string.message_cancel_be_shared);
            String confirmText = browser.getString(R.string.turn_off_receive_sharing);
            // Confirming runs ShareFileAction with the fragment and the item.
            ShareFileAction turnOffSharing = new ShareFileAction(browser, item);
            (new ChoiceDialog(context, question, title, message, null, 0, null, 0, confirmText, 0, null, null, false, false, null, null, turnOffSharing, 65264)).show();
         }
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.completely_delete))) {
         Context context = browser.getContext();
         if (context != null) {
            // In the quarantined category the full delete goes through TrashFileAction. Elsewhere
            // it is offered only in the trash; otherwise the tap does
            // nothing.
            if (Intrinsics.areEqual(browser.getFileListViewModel().getSelectedMenuId().getValue(), FolderCategory.Quarantined.name())) {
               String question = browser.getString(R.string.question_completely_delete_file, item.getTitle());
               Intrinsics.checkNotNullExpressionValue(question, "getString(R.string.quest\u2026_delete_file, item.title)");
               String title = item.getTitle();
               String message = browser.getString(R.string.message_completely_delete_quarantined_dir_or_file);
               String confirmText = browser.getString(R.string.completely_delete);
               int color = AppContextKt.getThemeAttr(context, R.color.colorDelete);
               TrashFileAction deleteQuarantined = new TrashFileAction(browser, item);
               (new ChoiceDialog(context, question, title, message, null, 0, null, 0, confirmText, color, null, null, false, false, null, null, deleteQuarantined, 64752)).show();
            } else if (browser.getFileListViewModel().isTrash()) {
               String question = browser.getString(R.string.question_completely_delete_file, item.getTitle());
               Intrinsics.checkNotNullExpressionValue(question, "getString(R.string.quest\u2026_delete_file, item.title)");
               String title = item.getTitle();
               String message = browser.getString(R.string.message_completely_delete_dir_or_file);
               String confirmText = browser.getString(R.string.completely_delete);
               int color = AppContextKt.getThemeAttr(context, R.color.colorDelete);
               DeleteFileLambda deleteCompletely = new DeleteFileLambda(browser, item);
               (new ChoiceDialog(context, question, title, message, null, 0, null, 0, confirmText, color, null, null, false, false, null, null, deleteCompletely, 64752)).show();
            }
         }
      } else if (Intrinsics.areEqual(selected, browser.getString(R.string.restore))) {
         // Restore also goes through the fragment with a one-item list.
         browser.showRestoreDialog(kotlin.collections.CollectionsKt.listOf(item));
      }

   }
}
