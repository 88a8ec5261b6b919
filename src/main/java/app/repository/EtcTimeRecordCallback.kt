/*
 * Relays the result of posting an extra (ETC) time record. On failure it separates a 403 carrying
 * the server's own message from a generic localized fallback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkInfo

class EtcTimeRecordCallback(
    private val successCallback: (ResponseWorkInfo?) -> Unit,
    private val errorCallback: (message: String?, data: String?) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseWorkInfo>>(context) {

    /**
     * For 403 the server message is passed on, and data only if it is a String (otherwise null).
     * Every other code sends a null message with the fallback text in the data slot.
     */
    override fun onError(code: Int, message: String?, data: Any?) {
        if (code == 403) {
            errorCallback(message, data as? String)
            return
        }
        errorCallback(null, context.getString(R.string.error_host_go_to_out_to_work))
    }

    /**
     * Calls successCallback even when the body is missing, passing null.
     */
    override fun onSuccess(response: BaseResponse<ResponseWorkInfo>?) {
        successCallback(response?.data)
    }
}
