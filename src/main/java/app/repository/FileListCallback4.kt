/*
 * Passes the file-or-directory list from a successful response to the callback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class FileListCallback4(private val callback: (List<ResponseFileOrDir>) -> Unit, context: Context) : NetworkCallback<BaseResponse<List<ResponseFileOrDir>>>(context) {
    override fun onSuccess(data: BaseResponse<List<ResponseFileOrDir>>?) {
        // A null response or a null list skips the callback, while an empty list is still passed
        // on.
        data?.data?.let { callback(it) }
    }
}
