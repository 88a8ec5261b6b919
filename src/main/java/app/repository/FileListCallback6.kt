/*
 * A network callback that passes a loaded list of files and directories to onLoaded.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class FileListCallback6(
    private val onLoaded: (fileList: List<ResponseFileOrDir>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseFileOrDir>>>(context) {

    override fun onSuccess(response: BaseResponse<List<ResponseFileOrDir>>?) {
        // A null response, null data or an empty list is dropped silently, so onLoaded is never
        // called with an empty list.
        response?.data?.takeIf { it.isNotEmpty() }?.let {
            onLoaded.invoke(it)
        }
    }
}
