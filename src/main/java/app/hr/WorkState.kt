package app.hr

import kr.co.solvemex.office.network.model.hrwork.ResponseExtraWorkTimeData
import kr.co.solvemex.office.network.model.hrwork.ResponseHolidayExtraWorkData
import kr.co.solvemex.office.network.model.hrwork.ResponseOverworkData
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationData

/**
 * One variant per kind of work response, plus EmptyState. Because the class is sealed, a `when`
 * over it must cover every variant, including EmptyState.
 */
sealed class WorkState {
    object EmptyState : WorkState()
    data class VacationData(val data: ResponseVacationData) : WorkState()
    data class HolidayExtraWorkTimeData(val data: ResponseHolidayExtraWorkData) : WorkState()
    data class OverworkData(val data: ResponseOverworkData) : WorkState()
    data class ExtraWorkTimeData(val data: ResponseExtraWorkTimeData) : WorkState()
}
