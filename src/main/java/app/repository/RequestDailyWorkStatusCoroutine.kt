/*
 * Requests the logged-in user's daily work status and work plan for one date and hands both
 * results to onResult together.
 */
package app.repository

import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.hrwork.ResponseDailyWorkData
import kr.co.solvemex.office.network.model.hrwork.ResponseDailyWorkPlan
import kotlinx.coroutines.CompletableDeferred

internal class RequestDailyWorkStatusCoroutine(
	private val repository: HrWorkRepository,
	private val workDate: String,
	private val onResult: (ResponseDailyWorkData?, ResponseDailyWorkPlan?) -> Unit
) {
	suspend operator fun invoke() {
		val statusDeferred = CompletableDeferred<ResponseDailyWorkData>()
		val planDeferred = CompletableDeferred<ResponseDailyWorkPlan>()
		
		repository.serverService.getDailyUserWorkData(OfficeApp.loginUserData.userId, workDate)
			.enqueue(DailyWorkCallback({ statusDeferred.complete(it) }, repository.context))
		
		repository.requestDailyWorkPlan(workDate) { planDeferred.complete(it) }
		
		// Both requests were started before either await, so awaiting one after the other waits
		// only for the slower one. The coroutine stays suspended until both deferreds complete.
		val status = statusDeferred.await()
		val plan = planDeferred.await()
		onResult(status, plan)
	}
}
