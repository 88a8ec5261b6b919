/*
 * Handles a choice in a work type dialog: the clicked position indexes the list of requestable
 * types, and the owning WorkStatusFragment shows a newly created matching request form with the
 * selected date. The list order must therefore match the order of the items shown in the dialog.
 */
package app.hr.ui;

import android.content.DialogInterface;

import java.util.List;

import app.attendance.AttendanceRequestType;
import kotlin.jvm.internal.Intrinsics;

/** Opens the request form that matches the work type picked in the dialog. */
public final class WorkTypeClickListener implements DialogInterface.OnClickListener {
    public final List requestableWorkTypes;
    public final WorkStatusFragment fragment;
    public final String selectedDate;

    public WorkTypeClickListener(List list, WorkStatusFragment workStatusFragment, String str) {
        this.requestableWorkTypes = list;
        this.fragment = workStatusFragment;
        this.selectedDate = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        List list = this.requestableWorkTypes;
        WorkStatusFragment fragment2 = this.fragment;
        String dateText = this.selectedDate;
        int i2 = 0;
        Intrinsics.checkNotNullParameter(list, "$requestableWorkTypes");
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        Intrinsics.checkNotNullParameter(dateText, "$selectedDate");
        // Position i must be a valid index; a list shorter than the dialog's items throws
        // IndexOutOfBoundsException. For example, i = 1 with [VACATION, OVER_WORK] opens an
        // OverWorkRequestFragment.
        switch ((AttendanceRequestType) list.get(i)) {
            case VACATION:
                fragment2.showWorkRequestDialog(new VacationRequestFragment(), dateText);
                return;
            case CHANGE_WORK_CHECK:
                fragment2.showWorkRequestDialog(new ChangeWorkCheckRequestFragment(), dateText);
                return;
            case CHANGE_WORK_PLAN:
                fragment2.showWorkRequestDialog(new WorkPlanRequestFragment(), dateText);
                return;
            case OVER_WORK:
                fragment2.showWorkRequestDialog(new OverWorkRequestFragment(), dateText);
                return;
            case HOLIDAY_WORK:
                fragment2.showWorkRequestDialog(new HolidayWorkRequestFragment(), dateText);
                return;
            // Any other request type leaves the dialog choice without effect.
            default:
                return;
        }
    }
}
