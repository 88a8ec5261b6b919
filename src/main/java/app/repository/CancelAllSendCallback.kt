/*
 * Network callback that reports how many sends a cancel-all request cancelled, taken from the
 * response's successCount.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseCancelAllSend

class CancelAllSendCallback(private val callback: (cancelAllCount: Int) -> Unit, context: Context) : NetworkCallback<BaseResponse<ResponseCancelAllSend>?>(context) {
    override fun onSuccess(result: BaseResponse<ResponseCancelAllSend>?) {
        // A null response, null data or null count is reported as 0.
        callback(
            result?.data?.successCount ?: 0
        )
    }
}
