/*
 * Dispatches a button click to one of ten screen actions chosen by actionId, casting target to the
 * fragment each branch expects. Branches call one method on that fragment, move a chip group or a
 * pager, open a tag selection sheet with arguments, or send a fragment result keyed by the sheet's
 * class simple name. The branches that send results differ in whether the sheet closes afterward.
 * A target that does not match its actionId throws ClassCastException.
 */
package app.approval;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import app.approval2.ApprovalLineType;
import app.contact.ui.ContactAddFragment;
import app.contact.ui.SelectContactTagBottomSheet;
import app.file.action.ShareDirBottomSheet;
import app.hr.ui.VacationListFragment;
import app.mail.InvalidReceiverSheet;
import app.mail.select.BaseNavFragment;
import app.mail.select.BindingFragment;
import app.schedule.ui.SelectAlarmSheet;
import app.schedule.ui.SelectRepeatBottomSheet;
import app.sharelink.ExternalLinkSheet;
import app.ui.ErrorAlertCallback;
import app.ui.PostReadFragment;
import app.util3.FragmentActions;
import app.util3.BottomSheetLauncher;
import calendar.model.SendChannel;
import kr.co.solvemex.office.databinding.BottomSheetShareDirBinding;
import kr.co.solvemex.office.databinding.FragmentPostReadBinding;
import kr.co.solvemex.office.databinding.FragmentVacationListBinding;
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir;
import kr.co.solvemex.office.network.model.mail.ResponseVerifyRecipient;
import office.types.ContentKind;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * 0 to 8 pick specific branches; any other value falls through to the repeat sheet branch in
     * default.
     */
    public final int actionId;
    public final Object target;

    public OptionClickListener(androidx.fragment.app.Fragment target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                ChangeApprovalLineFragment q = (ChangeApprovalLineFragment) this.target;
                int noGroup = ChangeApprovalLineFragment.NO_GROUP;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                q.applyApprovalType(ApprovalLineType.APPROVAL, 0);
                return;
            }
            case 1: {
                PostReadFragment q = (PostReadFragment) this.target;
                PostReadFragment.Companion companion = PostReadFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                // Survey content is requested with an error alert bound to the fragment, and then
                // chip2 is checked so the chip group marks that selection.
                q.getViewModel().loadSurvey(ContentKind.CONTENT, new ErrorAlertCallback(q));
                androidx.viewbinding.ViewBinding binding = q.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ChipGroup chipGroup = ((FragmentPostReadBinding) binding).postReadChipGroup;
                androidx.viewbinding.ViewBinding binding1 = q.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
                chipGroup.check(((FragmentPostReadBinding) binding1).chip2.getId());
                return;
            }
            case 2: {
                BaseNavFragment q = (BaseNavFragment) this.target;
                int defaultState = BaseNavFragment.DEFAULT_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                q.closeSelectionMode();
                return;
            }
            case 3: {
                ContactAddFragment q = (ContactAddFragment) this.target;
                int defaultIndex = ContactAddFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                Bundle bundle = new Bundle();
                // The sheet gets the contact type and a new ArrayList holding the current tags,
                // because putParcelableArrayList needs an ArrayList; the copy also keeps the
                // sheet's list apart from the view model's.
                bundle.putSerializable("contactType", q.getContactType());
                ArrayList list = new ArrayList<>();
                list.addAll(q.getViewModel().getTagsView().getValue());
                bundle.putParcelableArrayList("selectTagList", list);
                SelectContactTagBottomSheet sheet = new SelectContactTagBottomSheet();
                sheet.setArguments(bundle);
                androidx.fragment.app.FragmentActivity activity = q.getActivity();
                // The sheet is shown only while the fragment is attached to an activity; otherwise
                // the built arguments are discarded.
                if (activity != null) {
                    BottomSheetLauncher.show(activity, sheet);
                }
                return;
            }
            case 4: {
                ShareDirBottomSheet q = (ShareDirBottomSheet) this.target;
                int defaultPosition = ShareDirBottomSheet.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                BottomSheetShareDirBinding binding = q.binding;
                CheckBox shareCheckBox;
                // binding can be null, so the checkbox is reset only when the binding and its
                // checkbox both exist.
                if (binding == null) {
                    shareCheckBox = null;
                } else {
                    shareCheckBox = binding.checkBox;
                }
                if (shareCheckBox != null) {
                    shareCheckBox.setChecked(false);
                }
                q.isCancelBlocked();
                return;
            }
            case 5: {
                ExternalLinkSheet q = (ExternalLinkSheet) this.target;
                int initialIndex = ExternalLinkSheet.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                String simpleName = ExternalLinkSheet.class.getSimpleName();
                kotlin.Pair[] pairs = new kotlin.Pair[2];
                Boolean deleteLink = Boolean.TRUE;
                pairs[0] = new kotlin.Pair<>("deleteLink", deleteLink);
                ResponseFileOrDir dir = q.getFileOrDir();
                pairs[1] = new kotlin.Pair<>("item", dir);
                // Sends link deletion with the item as the result; unlike the setting action, the
                // sheet stays open.
                FragmentActions.setResult(q, simpleName, androidx.core.os.BundleKt.bundleOf(pairs));
                return;
            }
            case 6: {
                BindingFragment q = (VacationListFragment) this.target;
                int defaultIndex = VacationListFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                androidx.viewbinding.ViewBinding binding = q.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                ViewPager2 viewPager = ((FragmentVacationListBinding) binding).vacationPager;
                // Moves one page forward with a smooth scroll; ViewPager2 keeps the index within
                // the adapter's range, so a click on the last page leaves the pager where it is.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                return;
            }
            case 7: {
                InvalidReceiverSheet q = (InvalidReceiverSheet) this.target;
                int defaultIndex = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                String simpleName = InvalidReceiverSheet.class.getSimpleName();
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                ResponseVerifyRecipient[] recipients = q.getInvalidReceivers();
                pairs[0] = new kotlin.Pair<>("invalidReceivers", recipients);
                // The array of invalid receivers is sent under the key invalidReceivers.
                FragmentActions.setResult(q, simpleName, androidx.core.os.BundleKt.bundleOf(pairs));
                // Sends the rejected recipients as the result and then closes the sheet.
                q.dismiss();
                return;
            }
            case 8: {
                SelectAlarmSheet q = (SelectAlarmSheet) this.target;
                int defaultIndex = SelectAlarmSheet.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                q.pickSharedMembers(SendChannel.Mail);
                return;
            }
            // Handles every actionId outside 0 to 8: the keyboard is hidden before the view
            // model's range is set to -1.
            default: {
                SelectRepeatBottomSheet q = (SelectRepeatBottomSheet) this.target;
                int noValue = SelectRepeatBottomSheet.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                q.hideKeyboard();
                q.getViewModel().setRange(-1);
                return;
            }
        }
    }
}
