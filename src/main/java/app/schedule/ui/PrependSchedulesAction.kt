/*
 * Inserts a newly loaded page of schedules at the front of the view model's list and posts the
 * result with duplicates removed.
 */
package app.schedule.ui

import app.support2.getUniqueKey
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule
import kr.co.solvemex.office.ui.schedule.ScheduleViewModel

class PrependSchedulesAction(
    private val viewModel: ScheduleViewModel
) : (List<ResponseSchedule>) -> Unit {

    override fun invoke(result: List<ResponseSchedule>) {
        // The new items come first, so distinctBy on id plus start date keeps the new copy of a
        // schedule and drops the one already listed; a null list stays null.
        viewModel.scheduleListData.postValue(
            viewModel.scheduleListData.value
                ?.toMutableList()
                ?.apply { addAll(0, result) }
                ?.distinctBy { it.id.getUniqueKey(it.startDate) }
        )
    }
}
