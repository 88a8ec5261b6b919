package app.schedule.ui

import app.schedule.ScheduleAdapter
import app.schedule.model.RegisterState
import app.util.formatDate
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleListCallback(val scheduleFragment: ScheduleFragment) : ScheduleAdapter.ScheduleListener {
	override fun getSearchKeyword(): String = scheduleFragment.viewModel.searchKeyword
	
	override fun setLoadingMore(isHead: Boolean) {
		val viewModel = scheduleFragment.viewModel
		if (isHead) {
			// The new request ends the day before the current start, so already-loaded days are
			// not fetched again.
			val endDate = viewModel._searchStartDate.minusDays(1).formatDate("yyyy-MM-dd")
			var newSearchStartDate = viewModel._searchStartDate.minusYears(1)
			// Never search further back than the lower bound
			if (newSearchStartDate.year <= viewModel.minSearchDate.year - 1) {
				newSearchStartDate = viewModel.minSearchDate
			}
			viewModel._searchStartDate = newSearchStartDate
			viewModel.loadScheduleList(endDate = endDate, onLoaded = HeadLoadedCallback(viewModel))
		} else {
			// Starts the day after the current end, so only the new year ahead is fetched.
			val startDate = viewModel._searchEndDate.plusDays(1).formatDate("yyyy-MM-dd")
			var newSearchEndDate = viewModel._searchEndDate.plusYears(1)
			// Never search further ahead than the upper bound
			if (newSearchEndDate.year >= viewModel.maxSearchDate.year + 1) {
				newSearchEndDate = viewModel.maxSearchDate
			}
			viewModel._searchEndDate = newSearchEndDate
			viewModel.loadScheduleList(startDate, onLoaded = TailLoadedCallback(viewModel))
		}
		// Runs right after either load call is issued, before its callback fires.
		scheduleFragment.viewModel.setFilterType(RegisterState.Cancelled)
	}
	
	override fun getFilterKey(): String = scheduleFragment.viewModel.searchMethod
	
	override fun onScheduleClick(schedule: ResponseSchedule) {
		// Schedules without a project id or an id cannot be opened, so the click is ignored.
		val projectId = schedule.projectId ?: return
		val scheduleId = schedule.id ?: return
		scheduleFragment.openScheduleEditor(
			projectId,
			scheduleId,
			schedule.startDate.substring(0, 10)
		)
	}
	
	override fun isDateGrouped(): Boolean = scheduleFragment.isDateGrouped()
}
