/*
 * Adapts a list callback into a deferred so a coroutine can await the requested vacations.
 */
package app.repository

import kotlinx.coroutines.CompletableDeferred
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestedVacation

class RequestedVacationSetter(
    private val requestedVacationListCompletable: CompletableDeferred<List<ResponseRequestedVacation>>
) : (List<ResponseRequestedVacation>) -> Unit {
    override fun invoke(requestedVacation: List<ResponseRequestedVacation>) {
        // Only the first call completes the deferred. Later calls are ignored.
        requestedVacationListCompletable.complete(requestedVacation)
    }
}
