/*
 * Turns a trash listing response into ResponseFileOrDir items and hands them to the callback.
 * Failures are left to NetworkCallback's own handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseTrashFileOrDir

class FileListCallback5(
    private val callback: (List<ResponseFileOrDir>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseTrashFileOrDir>>>(context) {
    override fun onSuccess(o: BaseResponse<List<ResponseTrashFileOrDir>>?) {
        // A null response or null data skips the callback entirely; an empty list still reaches it
        // as an empty list.
        o?.data?.let { list ->
            callback(list.map { ResponseFileOrDir(it) })
        }
    }
}
