/*
 * Relays the result of posting a regular time record. On failure it separates a 403 carrying the
 * server message from a generic localized fallback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkInfo

class TimeRecordCallback(
    private val successCallback: (ResponseWorkInfo?) -> Unit,
    private val errorCallback: (message: String?, data: String?) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseWorkInfo>>(context) {

    /**
     * A 403 passes the server message, and data only when it is a String. Any other code sends a
     * null message and the fallback text as data.
     */
    override fun onError(code: Int, message: String?, data: Any?) {
        if (code == 403) {
            errorCallback(message, data as? String)
            return
        }
        errorCallback(null, context.getString(R.string.error_host_go_to_out_to_work))
    }

    /**
     * successCallback runs even with a missing body, receiving null.
     */
    override fun onSuccess(response: BaseResponse<ResponseWorkInfo>?) {
        successCallback(response?.data)
    }

}
