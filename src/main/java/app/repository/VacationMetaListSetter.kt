/*
 * Splits one vacation history answer into two deferreds, the meta and the created-vacation list,
 * so each can be awaited separately.
 */
package app.repository

import kotlinx.coroutines.CompletableDeferred
import kr.co.solvemex.office.network.model.hrwork.ResponseCreatedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationHistoryMeta

class VacationMetaListSetter(
    private val vacationMetaCompletable: CompletableDeferred<ResponseVacationHistoryMeta>,
    private val vacationListCompletable: CompletableDeferred<List<ResponseCreatedVacation>>
) : (ResponseVacationHistoryMeta, List<ResponseCreatedVacation>) -> Unit {
    override fun invoke(
        meta: ResponseVacationHistoryMeta,
        vacationList: List<ResponseCreatedVacation>
    ) {
        // Completing both in one call means the two are filled together. A repeated invocation is
        // ignored, because complete returns false on a deferred that is already done.
        vacationMetaCompletable.complete(meta)
        vacationListCompletable.complete(vacationList)
    }
}
