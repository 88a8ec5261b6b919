/*
 * Unwraps the work request form from a successful response and hands it to the callback, skipping
 * the call when the body or its data is null.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRequestForm

internal class WorkRequestFormCallback3(val callback: (ResponseWorkRequestForm) -> Unit, context: Context) : NetworkCallback<BaseResponse<ResponseWorkRequestForm>>(context) {
    override fun onSuccess(data: BaseResponse<ResponseWorkRequestForm>?) {
        data?.data?.let { callback(it) }
    }
}
