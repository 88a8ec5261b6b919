package app.hr.ui

import adapter.TimeTableAdapter
import app.attendance.CheckInStatus
import app.attendance.WorkCheckStatus
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseTimeTable

class WorkStatusProvider(private val fragment: WorkCheckFragment) : TimeTableAdapter.Listener {

    /**
     * Falls back to CORRECT while work info has not loaded.
     */
    override fun getEndWorkType(): WorkCheckStatus {
        return fragment.viewModel.employeeWorkInfo.value?.endWorkType ?: WorkCheckStatus.CORRECT
    }

    override fun getStartWorkType(): CheckInStatus {
        return fragment.viewModel.employeeWorkInfo.value?.startWorkType ?: CheckInStatus.CORRECT
    }

    override fun isEndMarked(table: ResponseTimeTable): Boolean {
        // Only the last end-work detail counts as marked, so earlier end entries are not.
        fragment.viewModel.employeeWorkInfo.value?.details?.findLast { it.isEndWork }?.let {
            return it == table
        }
        return false
    }

    override fun isStartMarked(table: ResponseTimeTable): Boolean {
        // Only the first start-work detail counts as marked.
        fragment.viewModel.employeeWorkInfo.value?.details?.find { it.isStartWork }?.let {
            return it == table
        }
        return false
    }
}
