/*
 * Calendar refresh callback that ignores both loaded values and posts a task, built from the
 * calendar view and month, to the calendar container's message queue so it runs later on the UI
 * thread.
 */
package app.hr.ui

import io.sentry.android.core.a0_2
import java.time.YearMonth
import kr.co.solvemex.office.network.model.hrwork.ResponseMonthlyWorkData

class MonthCalendarRefresher(val owner: WorkStatusFragment, val month: YearMonth) : (ResponseMonthlyWorkData?, List<*>) -> Unit {
    override fun invoke(monthData: ResponseMonthlyWorkData?, calendarData: List<*>) {
        val calendarView = owner.binding.calendar

        calendarView.calendarContainer.post(a0_2(calendarView, month, 4))
    }
}
