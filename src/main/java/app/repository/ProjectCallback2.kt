/*
 * Delivers a project from a successful response. On error, it runs the optional failure callback
 * in place of the inherited error handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.schedule.ResponseProject

class ProjectCallback2(
    private val callback: (ResponseProject) -> Unit,
    private val failureCallback: (() -> Unit)?,
    context: Context
) : NetworkCallback<BaseResponse<ResponseProject>>(context) {

    override fun onError(code: Int, msg: String?, data: Any?) {
        // When failureCallback is null, ?.invoke() yields null and the elvis runs super.onError.
        // When it is set, invoke returns Unit and the base handling is skipped.
        failureCallback?.invoke() ?: super.onError(code, msg, data)
    }

    override fun onSuccess(result: BaseResponse<ResponseProject>?) {
        // A null response or null data means the callback is not called.
        result?.data?.let(callback)
    }

}
