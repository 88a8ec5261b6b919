/*
 * Passes the file-or-directory payload of a successful response to the callback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class FileOrDirCallback(
    private val callback: (ResponseFileOrDir) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseFileOrDir>>(context) {
    override fun onSuccess(data: BaseResponse<ResponseFileOrDir>?) {
        // If the body or its data is null, the callback is never called.
        data?.data?.let {
            callback(it)
        }
    }
}
