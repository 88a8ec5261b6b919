/*
 * Paging callback for the vacation calendar. Each entry of calendar.calendarData is wrapped in a
 * CalendarEntry.CalendarDay, and the list goes to applyPagingResult with the page index fixed at
 * construction. The meta argument is not used.
 */
package app.hr.ui

import app.hr.CalendarEntry
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestVacationMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationCalendar
import kr.co.solvemex.office.ui.hr.VacationRequestViewModel

internal class VacationCalendarHandler(
    private val viewModel: VacationRequestViewModel,
    private val index: Int
) : (ResponseRequestVacationMeta, ResponseVacationCalendar) -> Unit {

    override fun invoke(meta: ResponseRequestVacationMeta, calendar: ResponseVacationCalendar) {
        val calendarList = calendar.calendarData
        val mapped = ArrayList<CalendarEntry.CalendarDay>(calendarList.size)
        for (entry in calendarList) {
            mapped.add(CalendarEntry.CalendarDay(entry))
        }
        viewModel.applyPagingResult(index, mapped)
    }
}
