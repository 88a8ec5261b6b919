/*
 * Routes clicks for several screens through one View.OnClickListener, choosing the action from the
 * type given at construction and casting target to the matching owner. Types 0 to 5 cover the work
 * request cancel dialog, stepping the work check week back, opening the schedule add screen,
 * picking a repeat option, applying the light screen style and dismissing a selection sheet. Any
 * other type forwards employee tree items to the tree holder's listener. Each branch null-checks
 * its owner and returns nothing.
 */
package app.hr.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import app.approval2.ReturnOrCancel;
import app.calendar3.CalendarDayItem;
import app.dialog.ChoiceDialog;
import app.mail.select.BaseFragment;
import app.schedule.ui.CustomRepeatBottomSheet;
import app.schedule.ui.ScheduleAddFragment;
import app.schedule.ui.ScheduleFragment;
import app.ixvomex.SelectIxvoMexBoxSheet;
import app.sidemenu2.TreeChildViewHolder;
import app.tree.TreeItem;
import app.tree.TreeNode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kr.co.solvemex.office.databinding.FragmentWorkCheckBinding;
import kr.co.solvemex.office.network.model.approval.ResponseApprovalConfig;
import kr.co.solvemex.office.ui.views.WeekTextView;
import ui.setting.ScreenStyleFragment;
import kr.co.solvemex.office.R;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. target must be of the class that branch casts to, or the
     * click throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public ViewClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ReturnOrCancel returnOrCancel = null;
        TreeItem.EmployeeTreeItem employeeTreeItem = null;
        switch (i) {
            case 0:
                WorkRequestDetailFragment workRequestDetailFragment = (WorkRequestDetailFragment) this.target;
                int stringRes = WorkRequestDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(workRequestDetailFragment, "this$0");
                ResponseApprovalConfig responseApprovalConfig = workRequestDetailFragment.createViewModel().getApprovalConfig();
                Context context = workRequestDetailFragment.getContext();
                // Without an attached context no dialog is shown and the click does nothing.
                if (context != null) {
                    if (responseApprovalConfig != null) {
                        returnOrCancel = responseApprovalConfig.getDocumentCancelType();
                    }
                    // Null maps to -1. Otherwise the ordinal indexes
                    // SwitchMapping.returnOrCancelMapping, and only a mapped value of 1 selects
                    // the cancel question. Every other value, including a missing config, asks the
                    // return question.
                    if ((returnOrCancel == null ? -1 : WorkRequestDetailFragment.SwitchMapping.returnOrCancelMapping[returnOrCancel.ordinal()]) == 1) {
                        stringRes = R.string.question_cancel_document;
                    } else {
                        stringRes = R.string.question_return_document;
                    }
                    String message = workRequestDetailFragment.getString(stringRes);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(when (config?.…pproval_reject\n        })");
                    String title = context.getString(R.string.cancel_request);
                    Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.cancel_request)");
                    // The callback holds the fragment and is handed to the dialog as its callback
                    // argument.
                    ShareRequestCallback callback = new ShareRequestCallback(workRequestDetailFragment);
                    new ChoiceDialog(context, title, null, message, null, 0, null, 0, null, 0, null, null, false, false, null, null, callback, 65524).show();
                    return;
                }
                return;
            case 1:
                WorkCheckFragment workCheckFragment = (WorkCheckFragment) this.target;
                int checkIndex = WorkCheckFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(workCheckFragment, "this$0");
                ViewBinding viewBinding = workCheckFragment.binding;
                Intrinsics.checkNotNull(viewBinding);
                WeekTextView weekTextView = ((FragmentWorkCheckBinding) viewBinding).navBar;
                // Step the shown week back by seven days
                weekTextView.calendar.add(5, -7);
                // Refreshes the label so it matches the moved calendar.
                weekTextView.updateText();
                return;
            case 2:
                ScheduleFragment scheduleFragment = (ScheduleFragment) this.target;
                KProperty<Object>[] properties = ScheduleFragment.properties;
                Intrinsics.checkNotNullParameter(scheduleFragment, "this$0");
                // A localDateTime entry is added to the arguments only when a day is selected and
                // has a date, combining that date with the current time of day; otherwise the
                // bundle stays empty.
                Fragment scheduleAddFragment = new ScheduleAddFragment();
                Bundle bundle = new Bundle();
                CalendarDayItem dayItem = scheduleFragment.getViewModel().selectedDay.getValue();
                if (dayItem != null) {
                    LocalDate dftDate = dayItem.getDate();
                    if (dftDate != null) {
                        LocalTime dftTime = LocalTime.now();
                        bundle.putSerializable("localDateTime", LocalDateTime.of(dftDate, dftTime));
                    }
                }
                scheduleAddFragment.setArguments(bundle);
                // The class name serves as the tag, so each ScheduleAddFragment shown this way
                // carries the same tag.
                scheduleFragment.showFragmentWithTag(scheduleAddFragment, scheduleAddFragment.getClass().getName());
                return;
            case 3:
                CustomRepeatBottomSheet customRepeatBottomSheet = (CustomRepeatBottomSheet) this.target;
                int sheetIndex = CustomRepeatBottomSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(customRepeatBottomSheet, "this$0");
                // The clicked view's id picks the option, so one listener instance can serve every
                // option view of the sheet.
                customRepeatBottomSheet.selectOption(view.getId());
                return;
            case 4:
                ScreenStyleFragment screenStyleFragment = (ScreenStyleFragment) this.target;
                int styleIndex = ScreenStyleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(screenStyleFragment, "this$0");
                // Passes the fixed style key LIGHT, so this type always applies the light style.
                screenStyleFragment.applyScreenStyle("LIGHT");
                return;
            case 5:
                SelectIxvoMexBoxSheet selectIxvoMexBoxSheet = (SelectIxvoMexBoxSheet) this.target;
                int requestCode = SelectIxvoMexBoxSheet.REQUEST_CODE_DEFAULT;
                Intrinsics.checkNotNullParameter(selectIxvoMexBoxSheet, "this$0");
                // Closes the sheet with no other action.
                selectIxvoMexBoxSheet.dismiss();
                return;
            default:
                // Every type outside 0 to 5 lands here, so the target must be a
                // TreeChildViewHolder.
                TreeChildViewHolder treeChildViewHolder = (TreeChildViewHolder) this.target;
                int zero = TreeChildViewHolder.ZERO;
                Intrinsics.checkNotNullParameter(treeChildViewHolder, "this$0");
                TreeItem treeItem = null;
                TreeNode treeNode = treeChildViewHolder.node;
                if (treeNode != null) {
                    treeItem = (TreeItem) treeNode.content;
                }
                // A null node, or content that is not an EmployeeTreeItem, leaves employeeTreeItem
                // null and the click is ignored.
                if (treeItem instanceof TreeItem.EmployeeTreeItem) {
                    employeeTreeItem = (TreeItem.EmployeeTreeItem) treeItem;
                }
                if (employeeTreeItem != null) {
                    treeChildViewHolder.listener.onItemClick(employeeTreeItem);
                    return;
                }
                return;
        }
    }
}
