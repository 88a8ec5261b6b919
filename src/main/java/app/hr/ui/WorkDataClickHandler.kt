/*
 * Opens a menu of attendance request types when a day in the weekly calendar is tapped. The
 * options depend on where the day's date falls relative to today and on the user's plan
 * permission. The chosen item is handled by RequestTypeClickListener, given the type list, the
 * fragment and the work date.
 */
package app.hr.ui

import app.adapter.WeeklyCalendarAdapter
import android.app.AlertDialog
import app.attendance.AttendanceRequestType
import kr.co.solvemex.office.network.model.hrwork.ResponseUserWorkData
import app.util3.TextUtils2.isYes
import java.time.LocalDate
import kr.co.solvemex.office.R

class WorkDataClickHandler(private val fragment: WorkCheckFragment) : WeeklyCalendarAdapter.Listener {

    override fun onWorkDataClick(data: ResponseUserWorkData) {
        val viewModel = fragment.viewModel
        val today = LocalDate.now()
        val localDateFromWorkDate = data.localDateFromWorkDate
        // A day whose localDateFromWorkDate is null gets an empty list, so no dialog opens.
        val menuItems = if (localDateFromWorkDate == null) {
            emptyList()
        } else {
            buildList {
                add(AttendanceRequestType.VACATION)
                // Past days offer a work check change, today offers it only when not absent, and
                // future days offer a plan change only if canModifyMyPlan passes isYes; vacation
                // always comes first and over-work and holiday work last, so a past day shows four
                // items.
                if (localDateFromWorkDate.isBefore(today)) {
                    add(AttendanceRequestType.CHANGE_WORK_CHECK)
                } else if (localDateFromWorkDate.isEqual(today)) {
                    if (!data.isAbsence) {
                        add(AttendanceRequestType.CHANGE_WORK_CHECK)
                    }
                } else if (localDateFromWorkDate.isAfter(today)) {
                    if (viewModel.myPerm?.canModifyMyPlan?.isYes() == true) {
                        add(AttendanceRequestType.CHANGE_WORK_PLAN)
                    }
                }
                add(AttendanceRequestType.OVER_WORK)
                add(AttendanceRequestType.HOLIDAY_WORK)
            }
        }
        if (menuItems.isNotEmpty()) {
            val workDate = data.workDate
            // Titles are built in menuItems order, so a clicked index lines up with the type at
            // that position.
            val titles = menuItems.map { fragment.getString(it.titleResId) }
            AlertDialog.Builder(fragment.context, R.style.CustomAlertDialog)
                    .setItems(titles.toTypedArray(), RequestTypeClickListener(menuItems, fragment, workDate))
                    .setCancelable(true)
                    .show()
        }
    }
}
