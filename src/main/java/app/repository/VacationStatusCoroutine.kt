/*
 * Collects the complete vacation status by firing three HR requests at once and waiting for all
 * four results. Each request's callback feeds a setter that completes a CompletableDeferred, and
 * the history response fills two of them. The listener runs only once every deferred is complete.
 */
package app.repository

import kotlinx.coroutines.CompletableDeferred
import kr.co.solvemex.office.network.model.hrwork.ResponseCreatedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationHistoryMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationState

suspend fun requestCompleteVacationStatus(
    service: HrWorkRepository,
    companyCode: String?,
    occupation: String?,
    onAllAnswerReceiveListener: suspend (
        metaData: ResponseVacationHistoryMeta,
        vacationList: List<ResponseCreatedVacation>,
        requestedVacationList: List<ResponseRequestedVacation>,
        responseVacationState: ResponseVacationState
    ) -> Unit
) {
    // There are four deferreds for three requests, because VacationMetaListSetter completes both
    // metaData and vacationList from the one history response.
    val metaData = CompletableDeferred<ResponseVacationHistoryMeta>()
    val vacationList = CompletableDeferred<List<ResponseCreatedVacation>>()
    val requestedVacationList = CompletableDeferred<List<ResponseRequestedVacation>>()
    val responseVacationState = CompletableDeferred<ResponseVacationState>()

    // The three calls are enqueued back to back without waiting, so they can run in parallel.
    service.serverService
        .getCreatedVacations(companyCode, occupation)
        .enqueue(
            VacationHistoryCallback(
                VacationMetaListSetter(
                    metaData,
                    vacationList
                ),
                service.context
            )
        )

    service.serverService
        .getUsedVacations(companyCode, occupation)
        .enqueue(
            VacationListCallback(
                RequestedVacationSetter(requestedVacationList),
                service.context
            )
        )

    service.serverService
        .getVacationSummary(companyCode, occupation)
        .enqueue(
            VacationStateCallback(
                VacationStateSetter(responseVacationState),
                service.context
            )
        )

    // Awaiting in sequence adds no delay beyond the slowest request. If any setter is never
    // called, this suspends until the coroutine is cancelled.
    onAllAnswerReceiveListener(
        metaData.await(),
        vacationList.await(),
        requestedVacationList.await(),
        responseVacationState.await()
    )
}
