/*
 * Reports a mailbox access token to the callback, together with a flag the error path sets. On
 * success the flag is false. A 400 error gives an empty token with false and a 403 gives an empty
 * token with true. Other codes go to the base class handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseMailBoxAccessToken

class MailAccessTokenCallback(
    private val callback: (String, Boolean) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseMailBoxAccessToken>?>(context) {

    override fun onSuccess(data: BaseResponse<ResponseMailBoxAccessToken>?) {
        val result = data?.data
        // When the response, its data or its token is null, the callback is not invoked.
        result?.token?.let { callback(it, false) }
    }

    override fun onError(errorCode: Int, failReason: String?, data: Any?) {
        when (errorCode) {
            400 -> {
                callback("", false)
            }
            403 -> {
                callback("", true)
            }
            else -> {
                super.onError(errorCode, failReason, data)
            }
        }
    }
}
