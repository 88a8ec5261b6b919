/*
 * Turns a tap in the requestable-work-type dialog into a request form opened for the selected
 * date. The tapped index picks an AttendanceRequestType from workTypes, and each supported type
 * creates a fresh request fragment that is passed to WorkCheckFragment.showDateDialog together
 * with selectedDate.
 */
package app.hr.ui;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import java.util.List;

import app.attendance.AttendanceRequestType;
import kotlin.jvm.internal.Intrinsics;

public final class WorkTypeClickListener2 implements DialogInterface.OnClickListener {
    public final List workTypes;
    public final WorkCheckFragment owner;
    public final String selectedDate;

    @Override
    public final void onClick(@NonNull DialogInterface dialogInterface, int i) {
        List list = workTypes;
        WorkCheckFragment workCheckFragment = owner;
        String str = selectedDate;
        Intrinsics.checkNotNullParameter(list, "$requestableWorkTypes");
        Intrinsics.checkNotNullParameter(workCheckFragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "$selectedDate");
        // For example, with workTypes [VACATION, OVER_WORK] and i = 0, VacationRequestFragment is
        // shown for selectedDate; the list must be in the same order as the dialog's items.
        AttendanceRequestType attendanceRequestType = (AttendanceRequestType) list.get(i);
        switch (attendanceRequestType) {
            case VACATION:
                workCheckFragment.showDateDialog(new VacationRequestFragment(), str);
                break;
            case CHANGE_WORK_CHECK:
                workCheckFragment.showDateDialog(new ChangeWorkCheckRequestFragment(), str);
                break;
            case CHANGE_WORK_PLAN:
                workCheckFragment.showDateDialog(new WorkPlanRequestFragment(), str);
                break;
            case OVER_WORK:
                workCheckFragment.showDateDialog(new OverWorkRequestFragment(), str);
                break;
            case HOLIDAY_WORK:
                workCheckFragment.showDateDialog(new HolidayWorkRequestFragment(), str);
                break;
            // Types outside the five listed cases open nothing.
            default:
                break;
        }
    }

    public WorkTypeClickListener2(List list, WorkCheckFragment workCheckFragment, String str) {
        this.workTypes = list;
        this.owner = workCheckFragment;
        this.selectedDate = str;
    }
}
