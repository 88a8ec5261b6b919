/*
 * Returns the work request form on success, or a server-supplied message on failure.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRequestForm

class WorkRequestFormCallback(
    private val successCallback: (ResponseWorkRequestForm) -> Unit,
    private val errorCallback: (message: String) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseWorkRequestForm>>(context) {

    /**
     * Error data that is a String goes to errorCallback. Any other data falls back to the base
     * onError.
     */
    override fun onError(code: Int, message: String?, data: Any?) {
        (data as? String)?.let(errorCallback) ?: super.onError(code, message, data)
    }

    /**
     * A null response or null data skips successCallback.
     */
    override fun onSuccess(response: BaseResponse<ResponseWorkRequestForm>?) {
        response?.data?.let(successCallback)
    }
}
