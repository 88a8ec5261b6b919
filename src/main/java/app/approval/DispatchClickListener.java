/*
 * Routes a click to one of twelve fragment actions, chosen by the caseId given at construction, so
 * one listener class can serve many screens. The fragment is kept as a plain Object, and each
 * branch casts it to the concrete type that branch expects. Pairing a caseId with any other
 * fragment type makes onClick throw ClassCastException. Any caseId outside 0 to 10 falls through
 * to the alarm-sheet branch.
 */
package app.approval;

import app.util3.FragmentActionsKt;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.approval2.ApprovalLineType;
import app.contact.ui.ContactAddFragment;
import app.dialog.ChoiceDialog;
import app.hr.ui.CertificateListFragment;
import app.hr.ui.CertificateRequestFragment;
import app.hr.ui.WorkPlaceFragment;
import app.hr.ui.WorkPlaceIdHandler;
import app.mail.MailApprovalFragment;
import app.mail.select.BaseFragment;
import app.mail.select.BaseNavFragment;
import app.mail.select.BindingFragment;
import app.mediapicker.MediaPreviewFragment;
import app.schedule.ui.ScheduleAddFragment;
import app.schedule.ui.SelectAlarmSheet;
import app.ui.PostReadFragment;
import app.ui.PostReaderSheet;
import app.util3.ActivityUtilsKt;
import app.util3.FragmentActions;
import calendar.model.SendChannel;
import androidx.core.os.BundleKt;
import kotlin.Pair;

import kr.co.solvemex.office.databinding.FragmentContactAddBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentWriteBinding;
import kr.co.solvemex.office.databinding.FragmentMailApprovalBinding;
import kr.co.solvemex.office.databinding.ViewTopNavigationBarBinding;
import kr.co.solvemex.office.network.model.approval.ResponseDocument;
import kr.co.solvemex.office.network.model.board.Post;
import kr.co.solvemex.office.network.model.board.ResponseBoard;
import kr.co.solvemex.office.network.model.board.ResponsePostDetail;
import kr.co.solvemex.office.ui.approval.DocumentReadViewModel;
import kr.co.solvemex.office.R;

public final class DispatchClickListener implements View.OnClickListener {
   // Selects which fragment callback this listener runs.
   public final int caseId;
   /**
    * Held for the listener's whole life and cast again on every click, so its runtime type must
    * match the branch that caseId selects.
    */
   public final Object target;

   public DispatchClickListener(Fragment fragment, int caseId) {
      this.caseId = caseId;
      this.target = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.caseId) {
      case 0: {
         ChangeApprovalLineFragment fragment = (ChangeApprovalLineFragment) this.target;
         // Switches the approval line to the FINANCIAL type, with a fixed second argument of 0.
         fragment.applyApprovalType(ApprovalLineType.FINANCIAL, 0);
         break;
      }
      case 1: {
         DocumentReadFragment fragment = (DocumentReadFragment) this.target;
         FragmentActivity fragmentActivity = fragment.getActivity();
         // The body runs when no activity is attached or when requestStoragePermission returns
         // true. It shows the storage-permission snackbar and then opens the attachment.
         if (fragmentActivity == null || ActivityUtilsKt.requestStoragePermission(fragmentActivity)) {
            FragmentActivity snackbarActivity = fragment.getActivity();
            if (snackbarActivity != null) {
               ActivityUtilsKt.showSnackbar(snackbarActivity, R.string.message_need_storage_permission);
            }

            DocumentReadViewModel model = fragment.getViewModel();
            Activity activity = fragment.getActivity();
            if (activity != null) {
               // The download name is the document title, then the other_circulation string in
               // parentheses, then ".zip". A title "Report" with that string "X" gives
               // "Report(X).zip". With no document loaded, StringBuilder appends the text "null"
               // in place of the title.
               StringBuilder builder = new StringBuilder();
               ResponseDocument document = model.mutableDocument.getValue();
               model.openAttachment(activity,
                     builder.append(document != null ? document.getTitle() : null).append('(')
                     .append(activity.getString(R.string.other_circulation)).append(").zip").toString(), "CIRCULATION");
            }
         }
         break;
      }
      case 2: {
         DocumentWriteFragment fragment = (DocumentWriteFragment) this.target;
         // Order is keyboard, cleared selection, refreshed live data, and then the relative layout
         // is hidden (visibility 8 is View.GONE).
         fragment.showKeyboard(null);
         fragment.getViewModel().clearSelection();
         fragment.getViewModel().updateLiveData();
         ((FragmentDocumentWriteBinding) fragment.binding).relativeLayout.setVisibility(8);
         break;
      }
      case 3: {
         PostReadFragment fragment = (PostReadFragment) this.target;
         Integer readCount = null;
         ResponsePostDetail detail = fragment.getViewModel().postDetailLiveData.getValue();
         if (detail != null) {
            Post post = detail.getPost();
            if (post != null) {
               readCount = post.getReadCount();
            }
         }

         // The reader sheet opens only when the read count is above zero and the board is loaded
         // and not anonymous. A missing detail, post or count leaves readCount null and skips the
         // whole check.
         if (readCount != null) {
            boolean hasReaders = readCount > 0;
            ResponseBoard board = fragment.getViewModel().boardLiveData.getValue();
            boolean namedBoard = board != null && !board.isAnonymous();
            if (hasReaders & namedBoard) {
               FragmentActionsKt.showSheetOrScreen(fragment, new PostReaderSheet());
            }
         }
         break;
      }
      case 4: {
         BaseNavFragment fragment = (BaseNavFragment) this.target;
         ViewTopNavigationBarBinding topNavigationBar = fragment.topNavigationBar;
         // Forwards the tap by simulating a click on the top bar's checkbox, so its checked state
         // toggles and its own listener runs.
         topNavigationBar.checkBox.performClick();
         break;
      }
      case 5: {
         BindingFragment fragment = (ContactAddFragment) this.target;
         // The tapped view hides itself (GONE) and the contact form's content layout becomes
         // VISIBLE (0).
         view.setVisibility(8);
         ((FragmentContactAddBinding) fragment.binding).contentLayout.setVisibility(0);
         break;
      }
      case 6: {
         CertificateListFragment fragment = (CertificateListFragment) this.target;
         fragment.showFragmentWithTag(new CertificateRequestFragment());
         break;
      }
      case 7: {
         WorkPlaceFragment fragment = (WorkPlaceFragment) this.target;
         Context context = fragment.getContext();
         // The delete confirmation appears only while the fragment has a context. The
         // WorkPlaceIdHandler built from the fragment is passed to the dialog as its callback.
         if (context != null) {
            String title = fragment.getString(R.string.manage_work_place);
            String message = fragment.getString(R.string.confirm_delete_work_place);
            WorkPlaceIdHandler handler = new WorkPlaceIdHandler(fragment);
            new ChoiceDialog(context, title, null, message, null, 2, null, 0, null, 0, null, null, false, false, null,
                  null, handler, 65492).show();
         }
         break;
      }
      case 8: {
         MailApprovalFragment fragment = (MailApprovalFragment) this.target;
         String simpleName = MailApprovalFragment.class.getSimpleName();
         Pair[] pairs = new Pair[2];
         String mode = fragment.getMode();
         pairs[0] = new Pair<>("mode", mode);
         String memo = ((FragmentMailApprovalBinding) fragment.binding).memoEditText.getText().toString();
         pairs[1] = new Pair<>("memo", memo);
         // The result is published under MailApprovalFragment's simple class name. Its bundle
         // holds "mode" and the memo text typed so far. The bottom sheet is dismissed only after
         // the result is set.
         FragmentActions.setResult(fragment, simpleName, BundleKt.bundleOf(pairs));
         fragment.dismissBottomSheet();
         break;
      }
      case 9: {
         MediaPreviewFragment fragment = (MediaPreviewFragment) this.target;
         fragment.finishWithResult(true);
         break;
      }
      case 10: {
         ScheduleAddFragment fragment = (ScheduleAddFragment) this.target;
         fragment.hidePickersExcept(0);
         break;
      }
      default: {
         SelectAlarmSheet fragment = (SelectAlarmSheet) this.target;
         // The tapped view's selected state is flipped first, and that new state is then reported
         // for the SMS channel, so the view and the view model stay in step.
         view.setSelected(!view.isSelected());
         fragment.getViewModel().setChannelSelected(view.isSelected(), SendChannel.Sms);
         break;
      }
      }
   }
}
