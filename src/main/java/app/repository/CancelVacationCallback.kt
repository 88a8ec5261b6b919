/*
 * Connects a vacation-cancellation request to two lambdas. The unwrapped data goes to
 * successCallback, and any error reports a message to failureCallback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseCancelVacation

class CancelVacationCallback(
    private val successCallback: (data: ResponseCancelVacation) -> Unit,
    private val failureCallback: (message: String) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseCancelVacation>>(context) {

    override fun onSuccess(body: BaseResponse<ResponseCancelVacation>?) {
        body?.data?.let { successCallback(it) }
    }

    override fun onError(code: Int, message: String?, body: Any?) {
        // A String error body is shown as it is. A null body or one of any other type falls back
        // to the generic fail_message resource.
        failureCallback(((body as? String) ?: context.getString(R.string.fail_message)))
    }
}
