/*
 * Delivers a loaded work request form to onFormLoaded. A null response or null data calls nothing,
 * not even the error path. Failed requests use the inherited error handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRequestForm

class WorkRequestFormCallback4(
    private val onFormLoaded: (ResponseWorkRequestForm) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseWorkRequestForm>>(context) {
    override fun onSuccess(response: BaseResponse<ResponseWorkRequestForm>?) {
        // The caller gets no signal when the body or its data is null.
        if (response != null) {
            val data = response.data
            if (data != null) {
                onFormLoaded.invoke(data)
            }
        }
    }
}
