/*
 * Appends a newly loaded page of schedules to the end of the view model's list, then posts the
 * merged list with duplicates removed.
 */
package app.schedule.ui

import app.support2.getUniqueKey
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule
import kr.co.solvemex.office.ui.schedule.ScheduleViewModel

class AppendSchedulesAction(
    private val viewModel: ScheduleViewModel
) : (List<ResponseSchedule>) -> Unit {

    override fun invoke(result: List<ResponseSchedule>) {
        // Duplicates are keyed on id plus start date, and distinctBy keeps the first one it sees,
        // so a schedule already in the list wins over the new copy; if the list is still null,
        // null is posted.
        viewModel.scheduleListData.postValue(
            viewModel.scheduleListData.value
                ?.toMutableList()
                ?.apply { addAll(result) }
                ?.distinctBy { it.id.getUniqueKey(it.startDate) }
        )
    }
}
