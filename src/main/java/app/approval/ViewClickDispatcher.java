/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * stores an owner object and an integer clickId, and onClick switches on clickId, casts owner to
 * the type that case expects and runs its action. The pairing of id and owner type is the whole
 * contract: a mismatched pair fails with ClassCastException on the click, not at construction.
 * Several cases read an adapter from a binding and return the selection as a fragment result keyed
 * by the owner class's simple name.
 */
package app.approval;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.accounts.UserAdapter;
import app.adapter.WeeklyCalendarAdapter;
import app.approval.related.GroupAdapter;
import app.contact.adapter.ContactAdapter;
import app.contact.ui.SelectContactListFragment;
import app.dialog.ChoiceDialog;
import app.dialog.EditDialog;
import app.hr.ui.VacationDetailFragment;
import app.hr.ui.WorkCheckFragment;
import app.hr.ui.WorkRequestListFragment;
import app.mail.select.BindingFragment;
import app.ui.PostWriteFragment;
import app.schedule.ui.CustomRepeatBottomSheet;
import app.ixvomex.SelectIxvoMexMemberSheet;
import app.ixvomex.UserIdSelector;
import app.ixvomex.UserNameSelector;
import app.sidemenu2.SideMenuSubHeaderHolder;
import app.tree.ListItem;
import app.tree.TreeNode;
import solvatra.CheckableBottomSheet2;
import kr.co.solvemex.office.databinding.BottomSheetSelectRowBinding;
import kr.co.solvemex.office.databinding.FragmentPostApprovalBinding;
import kr.co.solvemex.office.databinding.FragmentPostWriteBinding;
import kr.co.solvemex.office.databinding.FragmentSelectContactListBinding;
import kr.co.solvemex.office.databinding.FragmentWorkRequestListBinding;
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser;
import kr.co.solvemex.office.network.model.hrwork.ResponseUserWorkData;
import kr.co.solvemex.office.ui.hr.VacationDetailViewModel;

import java.util.ArrayList;
import java.util.List;
import kr.co.solvemex.office.R;

/**
  * Click listener shared by several screens; clickId selects the action run against owner.
  */
public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Picks the switch case in onClick; any value outside 0 through 10 falls to the default case.
     */
    public final int clickId;
    /**
     * Each case casts this to the type it expects, so one listener class can serve every screen.
     */
    public final Object owner;

    /**
     * Takes owner first and clickId second, which is the reverse of the field order.
     */
    public ViewClickDispatcher(Object owner, int clickId) {
        this.clickId = clickId;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (clickId) {
            case 0: {
                // asks for confirmation before post-approving the selected items
                PostApprovalFragment fragment = (PostApprovalFragment) owner;
                Context context = fragment.getContext();
                // A detached fragment has no context, so the click does nothing, because the
                // dialog cannot be shown without one.
                if (context != null) {
                    Bundle arguments = fragment.getArguments();
                    Long documentNo;
                    if (arguments == null) {
                        documentNo = null;
                    } else {
                        // Bundle.getLong returns 0 for an absent key, so documentNo is null only
                        // when there are no arguments; a missing key still goes ahead with 0.
                        documentNo = arguments.getLong("documentNo");
                    }
                    if (documentNo != null) {
                        long documentNoValue = documentNo;
                        RecyclerView.Adapter<?> adapter = ((FragmentPostApprovalBinding) fragment.binding).recyclerView.getAdapter();
                        GroupAdapter postApprovalAdapter;
                        // instanceof is false for a null adapter, so an unset adapter also leads
                        // to null and no dialog.
                        if (adapter instanceof GroupAdapter) {
                            postApprovalAdapter = (GroupAdapter) adapter;
                        } else {
                            postApprovalAdapter = null;
                        }
                        List<ReqResApprovalLineUser> list = null;
                        if (postApprovalAdapter != null) {
                            list = postApprovalAdapter.getSelectedUsers();
                        }
                        if (list != null) {
                            int size = list.size();
                            // An empty selection shows no dialog. With 3 selected users, for
                            // example, the question is formatted with 3 and the count text is "3".
                            if (size != 0) {
                                String message = fragment.getString(R.string.question_post_approval, size);
                                String count = String.valueOf(size);
                                String confirmText = fragment.getString(R.string.do_post_approval);
                                // Captures the fragment, the document number and the selected
                                // list, so post-approval runs only if the user confirms in the
                                // dialog.
                                PostApprovalConfirmListener confirmListener = new PostApprovalConfirmListener(fragment, documentNoValue, list);
                                new ChoiceDialog(context, null, null, message, count, 0, null, 0, confirmText, 0, null, null, false, false,
                                        null, null, confirmListener, 65254).show();
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                PostWriteFragment fragment = (PostWriteFragment) owner;
                ((FragmentPostWriteBinding) fragment.binding).postWriteEditor.toggle(fragment.getActivity());
                break;
            }
            case 2: {
                EditDialog dialog = (EditDialog) owner;
                // Clears the input's editable text in place and leaves the dialog open.
                dialog.binding.input.getText().clear();
                break;
            }
            case 3: {
                // hands the selected contacts back as a fragment result
                SelectContactListFragment fragment = (SelectContactListFragment) owner;
                RecyclerView.Adapter<?> adapter = ((FragmentSelectContactListBinding) fragment.binding).recyclerView.getAdapter();
                ContactAdapter contactAdapter = null;
                if (adapter instanceof ContactAdapter) {
                    contactAdapter = (ContactAdapter) adapter;
                }
                if (contactAdapter != null) {
                    String simpleName = SelectContactListFragment.class.getSimpleName();
                    kotlin.Pair[] pairs = new kotlin.Pair[2];
                    Bundle arguments = fragment.getArguments();
                    // With no arguments the index is -1; with arguments but no index key, getInt
                    // returns 0.
                    Integer index = arguments == null ? -1 : arguments.getInt("index");
                    pairs[0] = new kotlin.Pair<>("index", index);
                    ArrayList selectedContacts = contactAdapter.getSelectedContacts();
                    pairs[1] = new kotlin.Pair<>("selectContactList", selectedContacts);
                    // The result key is the class's simple name, so the receiver must listen under
                    // that same key to get the index and the contact list.
                    androidx.fragment.app.FragmentKt.setFragmentResult(fragment, simpleName, androidx.core.os.BundleKt.bundleOf(pairs));
                }
                // Runs even when no result was set, so leaving the screen does not depend on the
                // adapter's type.
                fragment.popBackStack();
                break;
            }
            case 4: {
                VacationDetailFragment fragment = (VacationDetailFragment) owner;
                VacationDetailViewModel model = fragment.getViewModel();
                // Inverts the current flag, so the LiveData must already hold a value before the
                // first click.
                boolean expanded = !fragment.getViewModel().expanded.getValue().booleanValue();
                // Trims the approval lines to the new state before publishing it, so the lines
                // already match by the time expanded changes.
                model.trimApprovalLines(expanded);
                model.expanded.setValue(expanded);
                break;
            }
            case 5: {
                WorkCheckFragment fragment = (WorkCheckFragment) owner;
                fragment.loadWorkInfo(false);
                break;
            }
            case 6: {
                BindingFragment<?> fragment = (WorkRequestListFragment) owner;
                ViewPager2 viewPager = ((FragmentWorkRequestListBinding) fragment.binding).viewPager;
                // Moves forward one page; an index past the last page is clamped by ViewPager2.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            }
            case 7: {
                WeeklyCalendarAdapter.WeeklyViewHolder holder = (WeeklyCalendarAdapter.WeeklyViewHolder) owner;
                ResponseUserWorkData workData = holder.workData;
                // A holder that has not been bound to work data ignores the click.
                if (workData != null) {
                    holder.getListener().onWorkDataClick(workData);
                }
                break;
            }
            case 8: {
                CustomRepeatBottomSheet sheet = (CustomRepeatBottomSheet) owner;
                // Passes the clicked view's id, so one dispatcher can serve every option view in
                // the sheet.
                sheet.selectOption(v.getId());
                break;
            }
            case 9: {
                // hands the selected users' ids and names back as a fragment result
                SelectIxvoMexMemberSheet sheet = (SelectIxvoMexMemberSheet) owner;
                BottomSheetSelectRowBinding binding = sheet.binding;
                RecyclerView.Adapter<?> adapter;
                RecyclerView recyclerView;
                // Walks the chain null-safely: a missing binding or recycler view leaves adapter
                // null, and the sheet then stays open.
                if (binding != null && (recyclerView = binding.recyclerView) != null) {
                    adapter = recyclerView.getAdapter();
                } else {
                    adapter = null;
                }
                UserAdapter userAdapter = null;
                if (adapter instanceof UserAdapter) {
                    userAdapter = (UserAdapter) adapter;
                }
                if (userAdapter != null) {
                    String simpleName = SelectIxvoMexMemberSheet.class.getSimpleName();
                    kotlin.Pair[] pairs = new kotlin.Pair[2];
                    // Joins with commas, no prefix or suffix, and a limit of -1 meaning no limit,
                    // so "..." never appears. Selections giving 4 and 9 produce "4,9".
                    String userIds = kotlin.collections.CollectionsKt.joinToString(userAdapter.selectedUsers, ",", "", "", -1, "...", UserIdSelector.INSTANCE);
                    pairs[0] = new kotlin.Pair<>("selectUserList", userIds);
                    String userNames = kotlin.collections.CollectionsKt.joinToString(userAdapter.selectedUsers, ",", "", "", -1, "...", UserNameSelector.INSTANCE);
                    pairs[1] = new kotlin.Pair<>("selectUserNameList", userNames);
                    androidx.fragment.app.FragmentKt.setFragmentResult(sheet, simpleName, androidx.core.os.BundleKt.bundleOf(pairs));
                    // Dismisses only after a result is set; without a UserAdapter the sheet stays
                    // open.
                    sheet.dismiss();
                }
                break;
            }
            case 10: {
                SideMenuSubHeaderHolder holder = (SideMenuSubHeaderHolder) owner;
                TreeNode<ListItem> node = holder.node;
                // Only sub-header rows reach the listener; other rows are ignored.
                if (node != null && node.content instanceof ListItem.SelectableItem.SubHeaderItem) {
                    holder.listener.onItemClick((ListItem.SelectableItem.SubHeaderItem) node.content);
                }
                break;
            }
            default: {
                // Every clickId that has no case of its own lands here, so owner must be a
                // CheckableBottomSheet2 for all of them.
                CheckableBottomSheet2 sheet = (CheckableBottomSheet2) owner;
                // The sheet keeps its items itself: the action button follows the checked item.
                sheet.setActionEnabled(sheet.getCheckedItem() != null);
                break;
            }
        }
    }
}
