/*
 * Adapts a NetworkCallback for a file-or-directory list to two lambdas: the unwrapped list goes to
 * onSuccess, and the message with any String payload goes to onError.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class FileListCallback2(
    private val onSuccess: (List<ResponseFileOrDir>) -> Unit,
    private val onError: (String?, String?) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseFileOrDir>>>(context) {
    override fun onSuccess(response: BaseResponse<List<ResponseFileOrDir>>?) {
        // If the response or its data is null, onSuccess is never called.
        response?.getData<List<ResponseFileOrDir>>()
            ?.let { onSuccess.invoke(it) }
    }

    override fun onError(code: Int, message: String?, obj: Any?) {
        // An obj that is not a String arrives as null.
        onError.invoke(message, obj as? String)
    }
}
