/*
 * Turns a null payload or null data into an empty list, so every success reply invokes the
 * callback. Errors get only NetworkCallback's default handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hr.ResponseWorkRequest

class WorkRequestListCallback(private val callback: (List<ResponseWorkRequest>) -> Unit, context: Context) : NetworkCallback<BaseResponse<List<ResponseWorkRequest>>?>(context) {
    override fun onSuccess(payload: BaseResponse<List<ResponseWorkRequest>>?) {
        callback(payload?.data ?: emptyList())
    }
}
