/*
 * Applies LiveData emissions to one of five screens, chosen by the integer type given at
 * construction: approval comment history, approval line buttons of a document editor, a paged
 * contact list, a vacation request's approval line, and an IxvoMexListFragment account screen.
 * Each branch casts the stored target to the fragment it expects and the emitted value to the
 * matching type, so type and fragment must agree. Cases 0, 1 and 3 look up the RecyclerView
 * adapter with instanceof and skip the update when it is missing, while case 2 creates an adapter
 * instead.
 */
package app.approval;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import app.approval.related.ApprovalLineAdapter;
import app.approval.related.ApprovalLineAdapter2;
import app.approval.related.CommentHistoryAdapter;
import app.approval2.ApprovalLineType;
import app.approval2.ApprovalRouteKind;
import app.contact.adapter.ContactAdapter;
import app.contact.ui.ContactListFragment;
import app.contact.ui.QuickSearchUpdater;
import coroutines.core.DialogHolder;
import app.hr.ui.VacationDetailFragment;
import app.mail.select.BindingFragment;
import app.mail2.ContactIdMatcher;
import app.treeutil.ListUtils;
import app.ixvomex.MailListUpdater;
import app.ixvomex.IxvoMexListFragment;
import app.support2.CollectionUtil2;
import kotlin.collections.EmptyList;
import app.tree.Identifiable;
import app.tree.ListItem;
import app.tree.TreeNode;
import app.util4.TimePickerUtils;
import kr.co.solvemex.office.databinding.FragmentContactListBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentWriteBinding;
import kr.co.solvemex.office.databinding.FragmentMailListBinding;
import kr.co.solvemex.office.databinding.FragmentVacationDetailBinding;
import kr.co.solvemex.office.db.model.Contact;
import kr.co.solvemex.office.db.model.IxvoMexAccount;
import kr.co.solvemex.office.network.model.approval.ResponseDocument;
import kr.co.solvemex.office.network.model.approval.ResponseDocumentForm;
import kr.co.solvemex.office.ui.basemail.BaseMailListViewModel;
import kr.co.solvemex.office.ui.ixvomex.IxvoMexListViewModel;
import kr.co.solvemex.office.R;

public final class ObserverCallback implements Observer {
    /**
     * Branch selector: 0 for comments, 1 for the approval line editor, 2 for contacts, 3 for
     * vacation detail, and any other value for the IxvoMex account branch.
     */
    public final int type;
    public final Object target;

    public ObserverCallback(BindingFragment bindingFragment, int type) {
        this.type = type;
        this.target = bindingFragment;
    }

    @Override
    public final void onChanged(Object it) {
        // Starts as 8 (View.GONE) and becomes 0 only in the default branch, when the account is a
        // manager or can write.
        int visibility = 8;
        boolean enabled;
        // Assumed true until the contact keyword is found to be non-empty.
        boolean queryEmpty = true;
        switch (this.type) {
            case 0:
                DocumentReadFragment documentReadFragment = (DocumentReadFragment) this.target;
                List list = (List) it;
                RecyclerView.Adapter adapter = ((FragmentDocumentReadBinding) documentReadFragment.binding).commentList.getAdapter();
                CommentHistoryAdapter commentHistoryAdapter = adapter instanceof CommentHistoryAdapter ? (CommentHistoryAdapter) adapter : null;
                if (commentHistoryAdapter != null) {
                    commentHistoryAdapter.submitList(list);
                    return;
                }
                return;
            case 1:
                DocumentWriteFragment documentWriteFragment = (DocumentWriteFragment) this.target;
                List list2 = (List) it;
                RecyclerView.Adapter adapter2 = ((FragmentDocumentWriteBinding) documentWriteFragment.binding).recyclerView.getAdapter();
                ApprovalLineAdapter approvalLineAdapter = adapter2 instanceof ApprovalLineAdapter ? (ApprovalLineAdapter) adapter2 : null;
                if (approvalLineAdapter != null) {
                    approvalLineAdapter.submitList(list2);
                }
                // Buttons are recalculated unless isEditable() is explicitly FALSE, so a null
                // value still counts as editable. A form with no approval method also skips the
                // update and leaves the buttons as they were.
                if (!Objects.equals(documentWriteFragment.getViewModel().isEditable(), Boolean.FALSE)) {
                    ResponseDocumentForm form = documentWriteFragment.getViewModel().getForm().getValue();
                    ApprovalRouteKind approvalRouteKind = form != null ? form.getApprovalMethod() : null;
                    if (approvalRouteKind != null) {
                        Button button = ((FragmentDocumentWriteBinding) documentWriteFragment.binding).approvalLineButtons.btnAddApproval;
                        // Each add button follows the same two-step rule. It is enabled while its
                        // type's line count is below the type's getLineCode() value, and then only
                        // while its user count is below getMaxUserCount(). The second check runs
                        // only if the first passed, so with 1 line and a getLineCode() of 1 the
                        // button is disabled without users being counted.
                        int approvalLineCount = documentWriteFragment.getViewModel().getLineCount(ApprovalLineType.APPROVAL);
                        ApprovalLineType approvalLineType = ApprovalLineType.APPROVAL;
                        button.setEnabled(approvalLineCount < approvalLineType.getLineCode());
                        if (button.isEnabled()) {
                            button.setEnabled(documentWriteFragment.getViewModel().countUsers(approvalLineType) < approvalLineType.getMaxUserCount());
                        }
                        Button button2 = ((FragmentDocumentWriteBinding) documentWriteFragment.binding).approvalLineButtons.btnAddAgreement;
                        int coApprovalLineCount = documentWriteFragment.getViewModel().getLineCount(ApprovalLineType.CO_APPROVAL);
                        ApprovalLineType approvalLineType2 = ApprovalLineType.CO_APPROVAL;
                        button2.setEnabled(coApprovalLineCount < approvalLineType2.getLineCode());
                        if (button2.isEnabled()) {
                            button2.setEnabled(documentWriteFragment.getViewModel().countUsers(approvalLineType2) < approvalLineType2.getMaxUserCount());
                        }
                        Button button3 = ((FragmentDocumentWriteBinding) documentWriteFragment.binding).approvalLineButtons.btnAddCirculate;
                        // The circulate button is visible only for financial routes. Its enabled
                        // state follows the FINANCIAL line type and is set whether or not it is
                        // visible.
                        button3.setVisibility(approvalRouteKind.isFinancialRoute() ? 0 : 8);
                        int financialLineCount = documentWriteFragment.getViewModel().getLineCount(ApprovalLineType.FINANCIAL);
                        ApprovalLineType approvalLineType3 = ApprovalLineType.FINANCIAL;
                        button3.setEnabled(financialLineCount < approvalLineType3.getLineCode());
                        if (button3.isEnabled()) {
                            button3.setEnabled(documentWriteFragment.getViewModel().countUsers(approvalLineType3) < approvalLineType3.getMaxUserCount());
                        }
                        Button button4 = ((FragmentDocumentWriteBinding) documentWriteFragment.binding).approvalLineButtons.btnAddCc;
                        // Likewise, the CC button is shown only when the route has an approval
                        // group, and its enabled state follows the CC line type.
                        button4.setVisibility(approvalRouteKind.hasApprovalGroup() ? 0 : 8);
                        int ccLineCount = documentWriteFragment.getViewModel().getLineCount(ApprovalLineType.CC);
                        ApprovalLineType approvalLineType4 = ApprovalLineType.CC;
                        button4.setEnabled(ccLineCount < approvalLineType4.getLineCode());
                        if (button4.isEnabled()) {
                            int ccUserCount = documentWriteFragment.getViewModel().countUsers(approvalLineType4);
                            enabled = ccUserCount < approvalLineType4.getMaxUserCount();
                            button4.setEnabled(enabled);
                        }
                    }
                }
                return;
            case 2:
                ContactListFragment contactListFragment = (ContactListFragment) this.target;
                List list3 = (List) it;
                RecyclerView.Adapter adapter3 = ((FragmentContactListBinding) contactListFragment.binding).contactListRecyclerView.getAdapter();
                ContactAdapter contactAdapter = adapter3 instanceof ContactAdapter ? (ContactAdapter) adapter3 : null;
                // With an adapter present, page 1 replaces the accumulated contacts and later
                // pages append, so page 1 with 20 rows followed by page 2 with 20 rows leaves 40.
                // Without an adapter, one is created below from a mutable copy of this page.
                if (contactAdapter == null) {
                    contactAdapter = null;
                } else if (((Number) contactListFragment.getViewModel().getPageNumberData().getValue()).intValue() == 1) {
                    contactAdapter.contacts.clear();
                    contactAdapter.contacts.addAll(list3);
                    contactAdapter.notifyDataSetChanged();
                } else {
                    contactAdapter.contacts.addAll(list3);
                    contactAdapter.notifyDataSetChanged();
                }
                if (contactAdapter == null) {
                    ((FragmentContactListBinding) contactListFragment.binding).contactListRecyclerView.setAdapter(new ContactAdapter(CollectionUtil2.toMutableList(list3), contactListFragment));
                }
                ((FragmentContactListBinding) contactListFragment.binding).swipeRefreshLayout.setRefreshing(false);
                // The empty state is judged from the adapter's whole accumulated list, not just
                // the page just received. It falls back to an empty list when no ContactAdapter is
                // attached.
                RecyclerView.Adapter adapter4 = ((FragmentContactListBinding) contactListFragment.binding).contactListRecyclerView.getAdapter();
                ContactAdapter contactAdapter2 = adapter4 instanceof ContactAdapter ? (ContactAdapter) adapter4 : null;
                List<Contact> contacts = contactAdapter2 != null ? contactAdapter2.contacts : null;
                contactListFragment.updateEmptyState(contacts == null ? EmptyList.INSTANCE : contacts);
                if (contactListFragment.isSelectionMode()) {
                    ((FragmentContactListBinding) contactListFragment.binding).selectModeLayout.setVisibility(0);
                }
                // The quick search bar shows only when no keyword is entered and this page is
                // non-empty.
                if (((CharSequence) contactListFragment.getViewModel().getKeywordData().getValue()).length() != 0) {
                    queryEmpty = false;
                }
                ((FragmentContactListBinding) contactListFragment.binding).quickSearchBar.setVisibility((!queryEmpty || list3.isEmpty()) ? 8 : 0);
                // The quick search update is posted to the RecyclerView's message queue, so it
                // runs after this callback returns and the adapter changes above are in place.
                if (queryEmpty) {
                    ((FragmentContactListBinding) contactListFragment.binding).contactListRecyclerView.post(new QuickSearchUpdater(list3, contactListFragment));
                    return;
                }
                return;
            case 3:
                VacationDetailFragment vacationDetailFragment = (VacationDetailFragment) this.target;
                List list5 = (List) it;
                // Any dialog held in the static DialogHolder slot is dismissed and the slot is
                // cleared, so a later emission does not dismiss it again. This happens even when
                // the adapter is missing.
                Dialog dialog = DialogHolder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                DialogHolder.dialog = null;
                RecyclerView.Adapter adapter5 = ((FragmentVacationDetailBinding) vacationDetailFragment.binding).approvalList.getAdapter();
                ApprovalLineAdapter2 approvalLineAdapter2 = adapter5 instanceof ApprovalLineAdapter2 ? (ApprovalLineAdapter2) adapter5 : null;
                if (approvalLineAdapter2 != null) {
                    // After the groups are set, the user whose number equals the document's
                    // register number is selected. With no document or no register number, nothing
                    // is selected.
                    approvalLineAdapter2.setGroups(list5);
                    ResponseDocument document = vacationDetailFragment.getViewModel().getDocumentLiveData().getValue();
                    Long registerNo = document != null ? document.getRegisterNo() : null;
                    if (registerNo != null) {
                        approvalLineAdapter2.selectUserByNo(registerNo);
                        return;
                    }
                    return;
                }
                return;
            default:
                IxvoMexListFragment ixvoMexListFragment = (IxvoMexListFragment) this.target;
                IxvoMexAccount ixvoMexAccount = (IxvoMexAccount) it;
                ImageButton imageButton = ixvoMexListFragment.topNavigationBar.imageButtonOne;
                // The delete button is shown only to managers or accounts that can delete. It
                // starts disabled with an ActionClickListener2 of code 6. Otherwise it is hidden
                // and its listener is removed, so it cannot fire.
                if (!ixvoMexAccount.isManager() && !ixvoMexAccount.canDelete()) {
                    imageButton.setVisibility(8);
                    imageButton.setOnClickListener(null);
                } else {
                    imageButton.setVisibility(0);
                    imageButton.setImageResource(R.drawable.ic_top_delete);
                    TimePickerUtils.setImageButtonEnabled(imageButton, false);
                    imageButton.setOnClickListener(new ActionClickListener2(ixvoMexListFragment, 6));
                }
                if (ixvoMexAccount.isManager() || ixvoMexAccount.canWrite()) {
                    visibility = 0;
                }
                ((FragmentMailListBinding) ixvoMexListFragment.binding).floatingButton.setVisibility(visibility);
                ixvoMexListFragment.setTitleText(ixvoMexAccount.getName());
                BaseMailListViewModel baseViewModel = ixvoMexListFragment.getViewModel();
                // Switching account resets the tree selection. The same list is set back into the
                // LiveData even when no node matched, so observers redraw either way.
                List<TreeNode<ListItem>> treeItems = baseViewModel.getMutableTreeItems().getValue();
                if (treeItems != null) {
                    TreeNode node = ListUtils.findNode(treeItems, new ContactIdMatcher(baseViewModel));
                    if (node != null) {
                        Identifiable item = node.content;
                        // Clears the selection of the matching tree item.
                        if (item instanceof ListItem.SelectableItem) {
                            ((ListItem.SelectableItem) item).setSelected(false);
                            baseViewModel.clearSelection();
                        }
                    }
                    baseViewModel.getMutableTreeItems().setValue(treeItems);
                }
                IxvoMexListViewModel viewModel = ixvoMexListFragment.getViewModel();
                String accountId = ixvoMexAccount.getAccountId();
                // The account's list is then loaded by its id, with a MailListUpdater bound to
                // this view model receiving the result.
                viewModel.repository.load(accountId, new MailListUpdater(viewModel));
                return;
        }
    }
}
