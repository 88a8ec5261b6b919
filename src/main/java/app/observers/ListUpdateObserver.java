/*
 * LiveData observer whose type picks which screen a new value updates: 2 feeds approval line
 * groups to a document reader, 3 toggles a document writer's expand arrow, 4 refreshes the mail
 * list, 5 refreshes the work-check change list, and any other type fills vacation detail
 * attachments. The target is cast to the fragment that type expects, so a mismatched pair throws
 * ClassCastException on the first change. Most branches reach the adapter through the fragment's
 * binding and skip submitting when it is absent or of another class.
 */
package app.observers;

import app.util.FormatsKt;
import android.app.Dialog;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChangeWorkCheckAdapter;
import app.approval.DocumentReadFragment;
import app.approval.DocumentWriteFragment;
import app.approval.related.ApprovalLineAdapter2;
import app.util4.TimePickerUtils;
import app.date.DateConverter;
import coroutines.core.DialogHolder;
import extensions.ViewExtensions;
import app.hr.ui.ChangeWorkCheckRequestFragment;
import app.hr.ui.VacationDetailFragment;
import app.mail2.MailListFragment;
import app.mail3.MailListAdapter;

import java.util.List;

import kr.co.solvemex.office.OfficeApp;
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentWriteBinding;
import kr.co.solvemex.office.databinding.FragmentMailListBinding;
import kr.co.solvemex.office.databinding.FragmentVacationDetailBinding;
import kr.co.solvemex.office.databinding.ViewChangeWorkCheckRequestBinding;
import kr.co.solvemex.office.databinding.ViewTopNavigationBarBinding;
import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import kr.co.solvemex.office.R;

public final class ListUpdateObserver implements Observer {
    public final int type;

    public final Object target;

    public ListUpdateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged(Object object) {
        switch (type) {
            case 2: {
                DocumentReadFragment fragment = (DocumentReadFragment) target;
                List list = (List) object;
                // Any shared progress dialog is closed and the static holder cleared, so a later
                // arrival does not dismiss it twice or keep a stale reference.
                Dialog dialog = DialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                DialogHolder.dialog = null;
                RecyclerView.Adapter adapter =
                        ((FragmentDocumentReadBinding) fragment.binding).attachmentList.getAdapter();
                ApprovalLineAdapter2 lineAdapter = null;
                // If the attachment list holds some other adapter, or none, the groups are dropped
                // without error.
                if (adapter instanceof ApprovalLineAdapter2) {
                    lineAdapter = (ApprovalLineAdapter2) adapter;
                }
                if (lineAdapter != null) {
                    lineAdapter.setGroups(list);
                }
                return;
            }
            case 3: {
                DocumentWriteFragment fragment = (DocumentWriteFragment) target;
                Boolean expanded = (Boolean) object;
                ApprovalItemExpandLayout layout =
                        ((FragmentDocumentWriteBinding) fragment.binding).approvalItemExpandLayout1;
                layout.setExpandImage(expanded);
                // After the arrow is updated, the view model is asked to re-emit its live data.
                fragment.getViewModel().updateLiveData();
                return;
            }
            case 4: {
                MailListFragment fragment = (MailListFragment) target;
                // The refresh spinner and loading view are cleared first, ahead of the adapter
                // check, so they clear even when no MailListAdapter is attached; 8 is View.GONE.
                List list = (List) object;
                ((FragmentMailListBinding) fragment.binding).mailListRefreshLayout.setRefreshing(false);
                ((FragmentMailListBinding) fragment.binding).loadingView.setVisibility(8);
                RecyclerView.Adapter adapter = ((FragmentMailListBinding) fragment.binding).list.getAdapter();
                MailListAdapter mailAdapter;
                if (adapter instanceof MailListAdapter) {
                    mailAdapter = (MailListAdapter) adapter;
                } else {
                    mailAdapter = null;
                }
                if (mailAdapter != null) {
                    mailAdapter.submitList(list, null);
                    // Falls back to the adapter's item count when no list size is available
                    Integer size = list.size();
                    Integer count = null;
                    if (size == null) {
                        RecyclerView.Adapter currentAdapter =
                                ((FragmentMailListBinding) fragment.binding).list.getAdapter();
                        if (currentAdapter != null) {
                            count = currentAdapter.getItemCount();
                        }
                    } else {
                        count = size;
                    }
                    // A count below one treats the mailbox as empty: both right-hand top bar
                    // buttons are disabled and exactly one empty view shows, the highlight variant
                    // when highlighting is on, else the plain one; 0 is View.VISIBLE.
                    if ((count == null ? 0 : count.intValue()) < 1) {
                        ViewTopNavigationBarBinding navigationBar = fragment.topNavigationBar;
                        TimePickerUtils.setImageButtonEnabledAlt(navigationBar.topNaviRightBtn0, false);
                        navigationBar = fragment.topNavigationBar;
                        TimePickerUtils.setImageButtonEnabledAlt(navigationBar.topNaviRightBtn1, false);
                        if (fragment.isHighlightEnabled()) {
                            ((FragmentMailListBinding) fragment.binding).emptyView.setVisibility(8);
                            ((FragmentMailListBinding) fragment.binding).highlightEmptyView.setVisibility(0);
                        } else {
                            ((FragmentMailListBinding) fragment.binding).highlightEmptyView.setVisibility(8);
                            ((FragmentMailListBinding) fragment.binding).emptyView.setVisibility(0);
                        }
                    } else {
                        // With at least one mail both buttons are re-enabled and both empty views
                        // hidden, undoing an earlier empty state.
                        ViewTopNavigationBarBinding navigationBar = fragment.topNavigationBar;
                        TimePickerUtils.setImageButtonEnabledAlt(navigationBar.topNaviRightBtn0, true);
                        navigationBar = fragment.topNavigationBar;
                        TimePickerUtils.setImageButtonEnabledAlt(navigationBar.topNaviRightBtn1, true);
                        ((FragmentMailListBinding) fragment.binding).highlightEmptyView.setVisibility(8);
                        ((FragmentMailListBinding) fragment.binding).emptyView.setVisibility(8);
                    }
                    // In selection mode the fragment is told how many rows are selected out of the
                    // new total, for example 2 of 15.
                    if (fragment.isSelectionMode()) {
                        fragment.onPositionChanged(mailAdapter.getSelectedCount(), list.size());
                    }
                }
                // Runs whether or not the adapter matched; this branch only ever shows the search
                // info text and never hides it.
                if (fragment.isHighlightEnabled()) {
                    ((FragmentMailListBinding) fragment.binding).searchInfoText.setVisibility(0);
                }
                return;
            }
            case 5: {
                ChangeWorkCheckRequestFragment fragment = (ChangeWorkCheckRequestFragment) target;
                List list = (List) object;
                RecyclerView.Adapter adapter =
                        ((ViewChangeWorkCheckRequestBinding) fragment.contentHolder).recyclerView.getAdapter();
                ChangeWorkCheckAdapter checkAdapter;
                if (adapter instanceof ChangeWorkCheckAdapter) {
                    checkAdapter = (ChangeWorkCheckAdapter) adapter;
                } else {
                    checkAdapter = null;
                }
                // The list drives the visibility below even if no adapter matched: an empty list
                // shows the empty view (0, VISIBLE) and hides the recycler (8, GONE), a non-empty
                // list does the reverse.
                if (checkAdapter != null) {
                    checkAdapter.submitList(list, null);
                }
                ((ViewChangeWorkCheckRequestBinding) fragment.contentHolder).emptyView
                        .setVisibility(list.isEmpty() ? 0 : 8);
                ((ViewChangeWorkCheckRequestBinding) fragment.contentHolder).recyclerView
                        .setVisibility(!list.isEmpty() ? 0 : 8);
                return;
            }
            default: {
                // Reached by every type other than 2 to 5.
                VacationDetailFragment fragment = (VacationDetailFragment) target;
                List list = (List) object;
                // The file count comes from the view model, not from the observed list, and drives
                // both visibility and the expand layout.
                int fileCount = fragment.getViewModel().getFileCount();
                // The file group is only ever shown here, never hidden, so with zero files it
                // keeps its prior visibility; the save-all button also needs the logged-in user's
                // file download flag.
                if (fileCount > 0) {
                    ViewExtensions.showGroup(((FragmentVacationDetailBinding) fragment.binding).vacationDetailFileGroup);
                    if (OfficeApp.loginUserData.getFileDownload()) {
                        ViewExtensions.show(((FragmentVacationDetailBinding) fragment.binding).vacationDetailFileAllSave);
                    }
                }
                ((FragmentVacationDetailBinding) fragment.binding).vacationDetailFileCount
                        .setText(fragment.getString(R.string.count_file, Integer.valueOf(fileCount)));
                ((FragmentVacationDetailBinding) fragment.binding).vacationDetailFileDate
                        .setText("(" + FormatsKt.convertFileSize(fragment.getViewModel().getFileSize()) + ')');
                // The count and size texts above are set even for zero files, the size wrapped in
                // parentheses; the expand layout then gets the items plus the file count.
                ItemExpandLayout expandList = ((FragmentVacationDetailBinding) fragment.binding).itemExpandLayout;
                expandList.submitItems(list);
                expandList.setExpandView(fileCount);
                return;
            }
        }
    }
}
