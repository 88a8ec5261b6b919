/*
 * Network callback that unwraps a BaseResponse and passes its data, treated as a file-or-directory
 * list, to the lambda.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class FileListCallback(
    private val callback: (List<ResponseFileOrDir>) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    override fun onSuccess(body: Any?) {
        // With a null body or null data the callback is never invoked, so the caller hears nothing
        // back.
        val response = body as BaseResponse<*>?
        (response?.data as List<ResponseFileOrDir>?)?.let {
            this.callback(it)
        }
    }
}
