/*
 * Models work status as a closed set: EmptyState is a single object carrying nothing, and each
 * other state wraps exactly one network response. A when over WorkState can therefore list every
 * case without an else branch.
 */
package app.hr

import kr.co.solvemex.office.network.model.hrwork.ResponseExtraWorkTimeData
import kr.co.solvemex.office.network.model.hrwork.ResponseHolidayExtraWorkData
import kr.co.solvemex.office.network.model.hrwork.ResponseOverworkData
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationData

sealed class WorkState {
    object EmptyState : WorkState()
    data class VacationState(val vacationData: ResponseVacationData) : WorkState()
    data class HolidayExtraWorkState(val holidayExtraWorkData: ResponseHolidayExtraWorkData) : WorkState()
    data class OverworkState(val overworkData: ResponseOverworkData) : WorkState()
    data class ExtraWorkTimeState(val extraWorkTimeData: ResponseExtraWorkTimeData) : WorkState()
}
