/*
 * Delivers overtime content on success and forwards String error payloads to onError, leaving
 * every other error to NetworkCallback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseOverWorkContent

class OverWorkCallback(
    private val onSuccess: (ResponseOverWorkContent?) -> Unit,
    private val onError: (String?) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseOverWorkContent>>(context) {
    override fun onSuccess(response: BaseResponse<ResponseOverWorkContent>?) {
        // When the response or its data is null, onSuccess is not called.
        response?.data
            ?.let { onSuccess.invoke(it) }
    }

    override fun onError(code: Int, message: String?, obj: Any?) {
        (obj as? String)
            ?.let { onError.invoke(it) }
                ?: super.onError(code, message, obj)
    }
}
