/*
 * Turns the answer to a board post-setup request into one of two results. Data goes to
 * successCallback, and failures go to errorCallback as a message string. Fixed messages come from
 * the app's string resources.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponseInitPostInfoForCreate
import kr.co.solvemex.office.network.model.common.BaseResponse

class InitPostInfoHandler<T>(
    private val successCallback: (T) -> Unit,
    private val errorCallback: (String) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<T>?>(context) {

    override fun onError(errorCode: Int, message: String?, body: Any?) {
        // The no-write-policy code gets its own message. Otherwise a String body is passed on as
        // it is, and any other body falls back to the generic failure text. The base onError is
        // not called.
        if (message == "BOARD_NO_WRITE_POLICY") {
            errorCallback(context.getString(R.string.no_write_policy))
        } else {
            (body as? String)?.let {
                errorCallback(it)
            } ?: errorCallback(context.getString(R.string.fail_message))
        }
    }

    override fun onSuccess(o: BaseResponse<T>?) {
        // A successful call without data is reported as a failure, so exactly one of the two
        // callbacks runs.
        o?.data?.let {
            successCallback(it)
        } ?: errorCallback(context.getString(R.string.fail_message))
    }
}
