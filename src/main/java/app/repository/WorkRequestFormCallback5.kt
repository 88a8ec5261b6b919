/*
 * Delivers the work request form only when both the payload and its data are non-null. Otherwise
 * nothing is called, and errors get only NetworkCallback's default handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRequestForm

class WorkRequestFormCallback5(private val callback: (ResponseWorkRequestForm) -> Unit, context: Context) : NetworkCallback<BaseResponse<ResponseWorkRequestForm>?>(context) {
    override fun onSuccess(payload: BaseResponse<ResponseWorkRequestForm>?) {
        val data = payload?.data
        if (data != null) {
            callback(data)
        }
    }
}
