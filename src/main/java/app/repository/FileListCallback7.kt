/*
 * Passes the file-or-directory list from a successful response to onFiles.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class FileListCallback7(
    private val onFiles: (List<ResponseFileOrDir>) -> Unit,
    context: Context,
) : NetworkCallback<BaseResponse<List<ResponseFileOrDir>>>(context) {
    override fun onSuccess(data: BaseResponse<List<ResponseFileOrDir>>?) {
        // If the response or its data is null, onFiles is not called at all; no empty list is
        // substituted.
        data?.data?.let(onFiles)
    }
}
