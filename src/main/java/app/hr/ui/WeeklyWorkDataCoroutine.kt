/*
 * Requests weekly work data for the date range, then posts the work data and holidays together to
 * timeRecordLiveData; postValue allows the callback to run off the main thread.
 */
package app.hr.ui

import app.hr.WeeklyWorkData
import kr.co.solvemex.office.ui.hr.WorkCheckViewModel

internal suspend fun loadWeeklyWorkData(model: WorkCheckViewModel, startDate: String, endDate: String) {
    val repository = model.commonRepository
    repository.requestWeeklyWorkData(startDate, endDate) { workData, holidays ->
        model.timeRecordLiveData.postValue(WeeklyWorkData(workData, holidays))
    }
}
