/*
 * Connects the schedule list adapter to the fragment's view model. It supplies the search keyword,
 * the filter key and the grouping flag, and opens the editor when a schedule is tapped. When the
 * list reaches either end, it widens the searched date window by one year on that side and asks
 * for only the newly covered days.
 */
package app.schedule.ui

import app.schedule.ScheduleAdapter
import app.schedule.model.RegisterState
import app.util.formatDate
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleListCallback(val scheduleFragment: ScheduleFragment) : ScheduleAdapter.ScheduleListener {
	override val searchKeyword: String get() = scheduleFragment.viewModel.searchKeyword
	
	override fun setLoadingMore(isHead: Boolean) {
		val viewModel = scheduleFragment.viewModel
		if (isHead) {
			// The new request ends the day before the current window starts, so days already
			// loaded are not fetched again. For example, a start of 2024-01-01 queries up to
			// 2023-12-31 and moves the start to 2023-01-01.
			val endDate = viewModel._searchStartDate.minusDays(1).formatDate("yyyy-MM-dd")
			var newSearchStartDate = viewModel._searchStartDate.minusYears(1)
			// Never search further back than the lower bound
			if (newSearchStartDate.year <= viewModel.minDate.year - 1) {
				newSearchStartDate = viewModel.minDate
			}
			viewModel._searchStartDate = newSearchStartDate
			viewModel.searchSchedules(end = endDate, callback = PrependSchedulesAction(viewModel))
		} else {
			// This mirrors the head case. An end of 2024-12-31 queries from 2025-01-01 onward and
			// moves the end to 2025-12-31.
			val startDate = viewModel._searchEndDate.plusDays(1).formatDate("yyyy-MM-dd")
			var newSearchEndDate = viewModel._searchEndDate.plusYears(1)
			// Never search further ahead than the upper bound
			if (newSearchEndDate.year >= viewModel.maxDate.year + 1) {
				newSearchEndDate = viewModel.maxDate
			}
			viewModel._searchEndDate = newSearchEndDate
			viewModel.searchSchedules(start = startDate, callback = AppendSchedulesAction(viewModel))
		}
		scheduleFragment.viewModel.filterType = RegisterState.Cancelled
	}
	
	override val filterKey: String get() = scheduleFragment.viewModel.searchMethod
	
	override fun onScheduleClick(schedule: ResponseSchedule) {
		// Schedules with no project id or no schedule id are ignored. The editor receives the
		// first ten characters of the start date.
		val projectId = schedule.projectId ?: return
		val scheduleId = schedule.id ?: return
		ScheduleFragment.openScheduleEditor(
			scheduleFragment,
			projectId,
			scheduleId,
			schedule.startDate.substring(0, 10)
		)
	}
	
	override val isDateGrouped: Boolean get() = scheduleFragment.isHighlightEnabled()
}
