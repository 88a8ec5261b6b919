/*
 * Turns a dialog item index into a new request form, which the week screen opens for the chosen
 * day.
 */
package app.hr.ui

import android.content.DialogInterface
import app.attendance.AttendanceRequestType

/**
 * Opens the request form picked in a day's menu of the week strip, for that day; the list order is
 * the order of the menu items.
 */
class RequestTypeClickListener(
    private val types: List<AttendanceRequestType>,
    private val fragment: WorkCheckFragment,
    private val workDate: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.showDateDialog(
            when (types[which]) {
                AttendanceRequestType.VACATION -> VacationRequestFragment()
                AttendanceRequestType.CHANGE_WORK_CHECK -> ChangeWorkCheckRequestFragment()
                AttendanceRequestType.CHANGE_WORK_PLAN -> WorkPlanRequestFragment()
                AttendanceRequestType.OVER_WORK -> OverWorkRequestFragment()
                AttendanceRequestType.HOLIDAY_WORK -> HolidayWorkRequestFragment()
            }, workDate
        )
    }
}
