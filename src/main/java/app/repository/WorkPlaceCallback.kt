/*
 * Delivers the list of work places, with an optional caller hook for errors.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace

class WorkPlaceCallback(
    private val callback: (workPlaces: List<ResponseWorkPlace>) -> Unit,
    private val errorCallback: ((Int) -> Unit)?,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseWorkPlace>>>(context) {

    /**
     * When errorCallback is set, it receives the fallback string resource id whatever the code,
     * and base handling is skipped. Without it, base handling runs.
     */
    override fun onError(code: Int, message: String?, data: Any?) {
        if (errorCallback != null) {
            errorCallback.invoke(R.string.error_host_go_to_out_to_work)
        } else {
            super.onError(code, message, data)
        }
    }

    /**
     * A null response or null data means the callback is never called.
     */
    override fun onSuccess(response: BaseResponse<List<ResponseWorkPlace>>?) {
        response?.data?.let(callback)
    }

}
