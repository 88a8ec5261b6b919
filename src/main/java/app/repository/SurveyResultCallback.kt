/*
 * Splits a survey result response into a success path and a failure path that receives a message
 * string.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponsePostSurveyResult
import kr.co.solvemex.office.network.model.common.BaseResponse

class SurveyResultCallback(
    private val successCallback: (ResponsePostSurveyResult) -> Unit,
    private val failureCallback: (String) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponsePostSurveyResult>?>(context) {
    override fun onSuccess(o: BaseResponse<ResponsePostSurveyResult>?) {
        // Null data calls neither callback.
        val info = o?.data ?: return
        successCallback(info)
    }

    override fun onError(i: Int, s: String?, o: Any?) {
        // For 4xx codes, the payload is used if it is a String. For example, 404 with "Closed"
        // gives "Closed", and a non-string payload falls back to fail_message.
        if (i in 400..499) {
            (o as? String).let {
                failureCallback(it?: context.getString(R.string.fail_message))
            }
        } else {
            // Other codes, such as 500, always get the generic message.
            context.getString(R.string.fail_message).let(failureCallback)
        }
    }
}
