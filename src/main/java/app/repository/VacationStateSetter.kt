/*
 * Adapts the vacation summary callback into a deferred that a coroutine can await.
 */
package app.repository

import kotlinx.coroutines.CompletableDeferred
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationState

class VacationStateSetter(
    private val responseVacationStateCompletable: CompletableDeferred<ResponseVacationState>
) : (ResponseVacationState) -> Unit {
    override fun invoke(responseVacationState: ResponseVacationState) {
        // Only the first result is kept.
        responseVacationStateCompletable.complete(responseVacationState)
    }
}
