/*
 * Supplies the bottom-sheet adapter from the fragment's view model. Per-day schedules and holidays
 * come from the maps that MonthSchedulesAction fills. A click opens the editor, and scrolling is
 * allowed only in week mode when no animation runs.
 */
package app.schedule.ui

import java.time.LocalDate
import app.calendar.CalendarMode
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule
import kr.co.solvemex.office.ui.schedule.adapter.ScheduleBottomSheetAdapter

class ScheduleSheetListener(
    private val fragment: ScheduleFragment
) : ScheduleBottomSheetAdapter.ScheduleBottomSheetListener {

    override fun getSchedules(date: LocalDate): List<ResponseSchedule> {
        // A date with no entry gives an empty list, and the set's insertion order is kept.
        return fragment.viewModel.schedulesByDate[date]?.toList().orEmpty()
    }

    override fun onScheduleClick(schedule: ResponseSchedule) {
        // Clicks on schedules that lack a project id or an id are ignored.
        val projectId = schedule.projectId ?: return
        val scheduleId = schedule.id ?: return
        // Keeps the first ten characters, the length of a yyyy-MM-dd date; a shorter string throws
        // StringIndexOutOfBoundsException.
        val startDate = schedule.startDate.substring(0, 10)
        ScheduleFragment.openScheduleEditor(fragment, projectId, scheduleId, startDate)
    }

    override fun getHoliday(date: LocalDate): ResponseSchedule? {
        return fragment.viewModel.scheduleByDate[date]
    }

    override fun isScrollEnabled(): Boolean {
        return fragment.calendarMode == CalendarMode.Week && !fragment.isAnimating
    }
}
