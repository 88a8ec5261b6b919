/*
 * Handles a vacation history load by scrolling the list fragment to the meta's currentStartDate.
 * The created vacations, requested items and vacation state come in as arguments, but this handler
 * does not use them.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseVacationHistoryMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationState
import kr.co.solvemex.office.network.model.hrwork.ResponseCreatedVacation as VacationInfo
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestedVacation as ItemResponseVacationHistory

class VacationMetaHandler(private val fragment: VacationListFragment) : Function4<ResponseVacationHistoryMeta, List<VacationInfo>, List<ItemResponseVacationHistory>, ResponseVacationState, Unit> {
    override fun invoke(
        metaData: ResponseVacationHistoryMeta,
        info: List<VacationInfo>,
        items: List<ItemResponseVacationHistory>,
        summary: ResponseVacationState
    ) {
        fragment.scrollToDate(metaData.currentStartDate)
    }
}
