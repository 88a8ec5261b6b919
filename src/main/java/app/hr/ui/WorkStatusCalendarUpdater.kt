/*
 * Called after the monthly work data arrives, it marks each day in workDays as selected on the
 * calendar. Every day is passed with all MonthPosition values, so the selection is applied at each
 * month position the calendar knows.
 */
package app.hr.ui

import kr.co.solvemex.office.databinding.FragmentWorkStatusBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseMonthlyWorkData
import app.calendar3.CalendarDay
import app.calendar3.MonthPosition

/**
 * workDays 기준으로 캘린더 날짜 표시를 갱신
 */
class WorkStatusCalendarUpdater(
    private val workDays: List<CalendarDay>,
    private val fragment: WorkStatusFragment
) : (ResponseMonthlyWorkData, List<*>) -> Unit {
    override fun invoke(monthlyWorkData: ResponseMonthlyWorkData, list: List<*>) {
        // workDay마다 해당 날짜의 캘린더 표시 갱신
        workDays.forEach { workDay ->
            (fragment.binding as FragmentWorkStatusBinding).calendar.calendarContainer.selectDate(
                date = workDay.date,
                position = *MonthPosition.values()
            )
        }
    }
}
