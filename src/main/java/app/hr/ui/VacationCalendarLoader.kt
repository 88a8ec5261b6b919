/*
 * Applies loaded vacation meta and calendar data to the view model: the part-time flag, the
 * remaining days (an empty list if null), the calendar wrapped as CalendarDay entries, and the
 * flag marking the year as loaded. If a date was given, the matching day is found by comparing
 * yyyy-MM-dd strings. That day is passed to selectDay with onSelected only when it has no requests
 * and its off-type is not isNotWeekDay.
 */
package app.hr.ui

import app.util.formatDate
import java.time.LocalDate
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestVacationMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationCalendar
import kr.co.solvemex.office.ui.hr.VacationRequestViewModel
import app.hr.CalendarEntry.CalendarDay

class VacationCalendarLoader(
    private val viewModel: VacationRequestViewModel,
    private val date: LocalDate?,
    private val onSelected: (Int) -> Unit,
) : (ResponseRequestVacationMeta, ResponseVacationCalendar) -> Unit {
    override fun invoke(meta: ResponseRequestVacationMeta, calendar: ResponseVacationCalendar) {
        viewModel.vacationsLoaded = meta.isPartTimeWorker()
        viewModel.remainDaysLiveData.value = calendar.remainDaysList ?: listOf()

        val calendarData = calendar.calendarData.map { CalendarDay(it) }
        viewModel.calendarLiveData.value = calendarData
        viewModel.hasLoadedYear = true

        date?.let {
            val calendarDay = calendarData.firstOrNull { calendarDay ->
                calendarDay is CalendarDay && calendarDay.date == it.formatDate("yyyy-MM-dd")
            } as? CalendarDay

            // A date with no matching day selects nothing.
            if (calendarDay != null && !calendarDay.hasRequests && !calendarDay.workDayOffType.isNotWeekDay)
                viewModel.selectDay(calendarDay, 1, onSelected)
        }
    }
}
