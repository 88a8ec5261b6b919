/*
 * Delivers the work modification reasons from a successful response to the callback. The callback
 * is not invoked when the body or its data list is null.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkModifyReason

class WorkModifyReasonListCallback(
    private val callback: (List<ResponseWorkModifyReason>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseWorkModifyReason>>>(context) {
    override fun onSuccess(data: BaseResponse<List<ResponseWorkModifyReason>>?) {
        data?.data?.let(callback)
    }
}
