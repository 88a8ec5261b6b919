/*
 * Callback for vacation history meta. It ignores the lists and the state and only asks the
 * fragment to scroll to the meta's currentStartDate string.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseVacationHistoryMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationState

internal class VacationMetaDateHandler(
    private val fragment: VacationListFragment
) : (ResponseVacationHistoryMeta, List<*>, List<*>, ResponseVacationState) -> Unit {

    override fun invoke(historyMeta: ResponseVacationHistoryMeta, history: List<*>, states: List<*>, vacationState: ResponseVacationState) {
        fragment.scrollToDate(historyMeta.currentStartDate)
    }
}
