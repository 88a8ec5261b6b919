/*
 * Network callback that unwraps a file-or-directory list from the response envelope and hands it
 * to the caller.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

internal class FileListCallback3(private val callback: (List<ResponseFileOrDir>) -> Unit, context: Context) : NetworkCallback<Any?>(context) {
    /**
     * An empty list is still delivered, but a null envelope or null data gives no callback.
     */
    override fun onSuccess(data: Any?) {
        (data as BaseResponse<List<ResponseFileOrDir>>?)?.data?.let(callback)
    }
}
