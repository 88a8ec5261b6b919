/*
 * Passes a created vacation request to onSuccess, and on failure passes an error message string to
 * onError.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestVacation

internal class RequestVacationCallback(
    private val onSuccess: (ResponseRequestVacation) -> Unit,
    private val onError: (errorMsg: String) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseRequestVacation>>(context) {
    override fun onError(code: Int, message: String?, data: Any?) {
        // The base error handling is not called. Text carried in the error data becomes the
        // message; any other data yields the generic fail_message string. A success without data
        // calls neither lambda.
        onError(data as? String ?: context.getString(R.string.fail_message))
    }

    override fun onSuccess(data: BaseResponse<ResponseRequestVacation>?) {
        data?.data?.also { onSuccess(it) }
    }
}
