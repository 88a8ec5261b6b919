/*
 * Unwraps a calculate-plan response and hands the inner payload to the callback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseCalculatePlan

class CalculatePlanCallback(
    val callback: (ResponseCalculatePlan) -> Unit,
    context: Context
) :
    NetworkCallback<BaseResponse<ResponseCalculatePlan>>(context) {

    override fun onSuccess(data: BaseResponse<ResponseCalculatePlan>?) {
        // If the body or its data is null, the callback is skipped and the caller is never
        // notified.
        data?.data?.let {
            callback(it)
        }
    }
}
