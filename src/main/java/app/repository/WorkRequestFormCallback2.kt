/*
 * Unwraps a work request form response and passes its data to successCallback. A null body or null
 * data calls nothing, and errors are left to NetworkCallback's inherited onError.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRequestForm

class WorkRequestFormCallback2(
    private val successCallback: (data: ResponseWorkRequestForm) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseWorkRequestForm>>(context) {

    override fun onSuccess(body: BaseResponse<ResponseWorkRequestForm>?) {
        body?.data?.let { successCallback(it) }
    }
}
