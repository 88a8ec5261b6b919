/*
 * Passes work-check module status to the callback. Errors deliver null.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkCheckModuleStatus

class WorkModuleStatusCallback(
    private val callback: (ResponseWorkCheckModuleStatus?) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseWorkCheckModuleStatus?>>(context) {
    override fun onSuccess(o: BaseResponse<ResponseWorkCheckModuleStatus?>?) {
        // A null response or null data skips the callback, so unlike the error path it never
        // delivers null.
        o?.data?.let(callback)
    }

    override fun onError(i: Int, s: String?, o: Any?) = callback(null)
}
