/*
 * Feeds the work timeline. The start and end work types come from the dailyWork snapshot given at
 * construction, while the marked checks read the view model's current daily status.
 */
package app.hr.ui

import app.adapter.TimelineAdapter
import app.attendance.CheckInStatus
import app.attendance.WorkCheckStatus
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseTimeTable
import kr.co.solvemex.office.network.model.hrwork.ResponseDailyWorkData

internal class DailyWorkTimeSource(
    private val dailyWork: ResponseDailyWorkData,
    private val host: WorkStatusFragment
) : TimelineAdapter.Listener {
    override fun getEndWorkType(): WorkCheckStatus {
        return dailyWork.endWorkType
    }

    override fun getStartWorkType(): CheckInStatus {
        return dailyWork.startWorkType
    }

    /**
     * True for the entry equal to a ResponseTimeTable built from the last detail flagged
     * isEndWork; false when there is no status, no details or no such detail.
     */
    override fun isEndMarked(entry: ResponseTimeTable): Boolean {
        return host.viewModel.dailyWorkStatusLiveData.value?.dailyWorkData?.details?.lastOrNull { tt -> tt.isEndWork }
            ?.let { tt ->
                ResponseTimeTable(tt) == entry
            } ?: false
    }

    /**
     * Same check, made against the first detail flagged isStartWork.
     */
    override fun isStartMarked(entry: ResponseTimeTable): Boolean {
        return host.viewModel.dailyWorkStatusLiveData.value?.dailyWorkData?.details?.firstOrNull { tt -> tt.isStartWork }
            ?.let { tt ->
                ResponseTimeTable(tt) == entry
            } ?: false
    }
}
