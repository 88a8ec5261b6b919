/*
 * Extracts the change-work-plan request document from a successful response and passes it to the
 * callback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseChangeWorkPlanRequestDocument

class WorkPlanChangeCallback(
    private val callback: (ResponseChangeWorkPlanRequestDocument) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseChangeWorkPlanRequestDocument>>(context) {
    override fun onSuccess(result: BaseResponse<ResponseChangeWorkPlanRequestDocument>?) {
        // A null response or null data skips the callback, so the caller gets no signal then.
        // Errors are left to the inherited onError.
        result?.data?.let {
            callback(it)
        }
    }
}
