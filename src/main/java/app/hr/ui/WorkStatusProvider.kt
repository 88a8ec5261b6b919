/*
 * Answers the timeline adapter from the work info currently held in the work check view model's
 * LiveData. Start and end types fall back to CORRECT when no work info is loaded. Marking picks
 * one detail entry per kind and compares it with the given table.
 */
package app.hr.ui

import app.adapter.TimelineAdapter
import app.attendance.CheckInStatus
import app.attendance.WorkCheckStatus
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseTimeTable

class WorkStatusProvider(private val fragment: WorkCheckFragment) : TimelineAdapter.Listener {

    override fun getEndWorkType(): WorkCheckStatus {
        return fragment.viewModel.workInfoLiveData.value?.getEndWorkType() ?: WorkCheckStatus.CORRECT
    }

    override fun getStartWorkType(): CheckInStatus {
        return fragment.viewModel.workInfoLiveData.value?.getStartWorkType() ?: CheckInStatus.CORRECT
    }

    /**
     * Only the last end-work detail is marked; with no work info, no details or no such entry, the
     * result is false.
     */
    override fun isEndMarked(table: ResponseTimeTable): Boolean {
        fragment.viewModel.workInfoLiveData.value?.details?.findLast { it.isEndWork() }?.let {
            return it == table
        }
        return false
    }

    /**
     * Only the first start-work detail is marked, matched against the table with ==; otherwise the
     * result is false.
     */
    override fun isStartMarked(table: ResponseTimeTable): Boolean {
        fragment.viewModel.workInfoLiveData.value?.details?.find { it.isStartWork() }?.let {
            return it == table
        }
        return false
    }
}
