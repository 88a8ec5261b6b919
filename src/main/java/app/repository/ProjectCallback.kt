/*
 * Unwraps a ResponseProject from a BaseResponse and hands it to onSuccess, while errors use
 * NetworkCallback's handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.schedule.ResponseProject

class ProjectCallback(
    private val onSuccess: (ResponseProject) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseProject>?>(context) {
    override fun onSuccess(response: BaseResponse<ResponseProject>?) {
        // With a null response or null data, onSuccess is skipped.
        response?.data
            ?.let { onSuccess.invoke(it) }
    }
}
