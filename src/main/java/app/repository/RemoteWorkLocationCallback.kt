/*
 * Checks whether a remote work location is active and reports it through onActive. When
 * onErrorMessage is supplied, every failure, including a response without data, goes to it as a
 * string resource id instead of the base error handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocationUsage

class RemoteWorkLocationCallback(
    private val onActive: (Boolean) -> Unit,
    private val onErrorMessage: ((Int) -> Unit)?,
    context: Context
) : NetworkCallback<BaseResponse<ResponseRemoteWorkLocationUsage>>(context) {
    override fun onError(code: Int, message: String?, error: Any?) {
        if (onErrorMessage == null) {
            super.onError(code, message, error)
        } else {
            // The request's code and message are ignored here; the caller always gets the same
            // no-work-location message.
            onErrorMessage.invoke(R.string.message_attendance_no_work_location)
        }
    }

    override fun onSuccess(response: BaseResponse<ResponseRemoteWorkLocationUsage>?) {
        val data = response?.data
        if (data != null) {
            onActive.invoke(data.isActive)
        } else {
            // Missing data is reported as an error with code 400, so it follows the same path as a
            // server failure.
            onError(400, null, null)
        }
    }
}
