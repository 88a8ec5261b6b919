/*
 * Takes an untyped response, and when it is a wrapped response whose data is a list, passes that
 * list of files or directories to the caller; otherwise nothing happens.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class FileOrDirListCallback(
    private val callback: (List<ResponseFileOrDir>) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {
    override fun onSuccess(data: Any?) {
        (data as? BaseResponse<*>)?.also { response ->
            (response.data as? List<ResponseFileOrDir>)?.also {
                callback(it)
            }
        }
    }
}
