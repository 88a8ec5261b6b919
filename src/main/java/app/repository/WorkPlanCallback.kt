/*
 * A network callback that unwraps the work-plan list from the response envelope for the caller.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkPlan

/** A member's work plans of a month (GET user-work-plan/{userNo}); a missing body counts as none. */
class WorkPlanCallback(
    private val onLoaded: (List<ResponseWorkPlan>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseWorkPlan>>>(context) {
    override fun onSuccess(result: BaseResponse<List<ResponseWorkPlan>>?) {
        // Both a null body and null data become an empty list, so onLoaded never receives null.
        onLoaded(result?.data.orEmpty())
    }
}
