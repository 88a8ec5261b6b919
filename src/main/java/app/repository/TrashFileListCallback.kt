/*
 * Receives trash entries and converts each one to ResponseFileOrDir, so callers get the same list
 * type as regular file listings.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseTrashFileOrDir

class TrashFileListCallback(
    private val onSuccess: (List<ResponseFileOrDir>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseTrashFileOrDir>>>(context) {
    override fun onSuccess(response: BaseResponse<List<ResponseTrashFileOrDir>>?) {
        // The order is kept, and an empty list still calls onSuccess, but a null response or null
        // data does not.
        response?.getData<List<ResponseTrashFileOrDir>>()
            ?.let { trashFileOrDirList ->
                trashFileOrDirList.map { ResponseFileOrDir(it) }
                    .let { onSuccess.invoke(it) }
            }
    }
}
