/*
 * Observes LiveData for four list and detail screens, picking a branch by caseId and casting the
 * stored fragment to that branch's type. Unmatched caseIds go to the work-request-list branch, and
 * a mismatched fragment throws ClassCastException. The branches sync a document checkbox, refresh
 * a board side menu and its subtitle, fill a work request's attachment section, and reveal a write
 * button.
 */
package app.approval;

import app.util.FormatsKt;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.date.DateConverter;
import app.hr.ui.ChangeWorkCheckRequestDetailFragment;
import app.hr.ui.WorkRequestListFragment;
import app.mail.select.BindingFragment;
import app.tree.ListItem;
import app.ui.PostListFragment;
import app.util3.ViewKt;
import office.types.ViewType;

import java.util.List;

import kr.co.solvemex.office.OfficeApp;
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kr.co.solvemex.office.databinding.FragmentWorkRequestDetailBinding;
import kr.co.solvemex.office.databinding.FragmentWorkRequestListBinding;
import kr.co.solvemex.office.databinding.ViewTopNavigationBarBinding;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import kr.co.solvemex.office.R;

public final class UiStateObserver implements Observer {
   // Selects which fragment callback this observer runs.
   public final int caseId;
   public final Object target;

   public UiStateObserver(BindingFragment fragment, int caseId) {
      this.caseId = caseId;
      this.target = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.caseId) {
      case 0: {
         DocumentReadFragment fragment = (DocumentReadFragment) this.target;
         // The checkbox mirrors isChecked of the emitted view type, and then the album items are
         // rebuilt.
         ViewType viewType = (ViewType) value;
         ((FragmentDocumentReadBinding) fragment.binding).checkBox1.setChecked(viewType.isChecked());
         fragment.getViewModel().updateAlbumItems();
         break;
      }
      case 1: {
         PostListFragment fragment = (PostListFragment) this.target;
         List nodes = (List) value;
         fragment.updateSideMenuNodes(nodes);
         // The subtitle changes only when the view model finds a selected board; otherwise the
         // previous text stays.
         ListItem.SelectableItem.MailMenuItem menuItem = fragment.getViewModel().findSelectedBoard();
         if (menuItem != null) {
            ViewTopNavigationBarBinding topNavigationBar = fragment.topNavigationBar;
            topNavigationBar.subtitle.setText(menuItem.title);
         }
         break;
      }
      case 2: {
         ChangeWorkCheckRequestDetailFragment fragment = (ChangeWorkCheckRequestDetailFragment) this.target;
         List files = (List) value;
         // An empty file list leaves the section untouched. Otherwise the count comes from the
         // view model, not from the list's size, and it drives both the list's expand state and
         // the count_file label. The converted total size is shown in parentheses.
         if (!files.isEmpty()) {
            int fileCount = fragment.getViewModel().getFileCount();
            FragmentWorkRequestDetailBinding binding = (FragmentWorkRequestDetailBinding) fragment.binding;
            ItemExpandLayout fileList = binding.fileList;
            fileList.submitItems(files);
            fileList.setExpandView(fileCount);
            binding.fileCount.setText(fragment.getString(R.string.count_file, Integer.valueOf(fileCount)));
            binding.dateText.setText("(" + FormatsKt.convertFileSize(fragment.getViewModel().getFileSize()) + ")");
            Group fileGroup = binding.fileGroup;
            ViewKt.showIfHidden(fileGroup);
            // The save-all button is shown only when the logged-in user's data allows file
            // download; otherwise it is hidden.
            if (OfficeApp.loginUserData.getFileDownload()) {
               TextView fileAllSave = ((FragmentWorkRequestDetailBinding) fragment.binding).fileAllSave;
               ViewKt.showIfHidden(fileAllSave);
            } else {
               TextView fileAllSave = ((FragmentWorkRequestDetailBinding) fragment.binding).fileAllSave;
               ViewKt.goneIfVisible(fileAllSave);
            }
         }
         break;
      }
      default: {
         BindingFragment fragment = (WorkRequestListFragment) this.target;
         ImageButton writeButton = ((FragmentWorkRequestListBinding) fragment.binding).writeButton;
         // Whatever value arrives, this branch only ever shows the write button and never hides
         // it.
         ViewKt.showIfHidden(writeButton);
         break;
      }
      }
   }
}
