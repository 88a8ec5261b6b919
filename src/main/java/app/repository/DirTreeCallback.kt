/*
 * Takes a directory-tree response and passes its data to the callback on success.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseDirTree

class DirTreeCallback(private val callback: (ResponseDirTree) -> Unit, context: Context) : NetworkCallback<BaseResponse<ResponseDirTree>>(context) {
    override fun onSuccess(data: BaseResponse<ResponseDirTree>?) {
        // A null response or null data skips the callback, so the caller gets no signal in that
        // case.
        data?.data?.let { callback(it) }
    }
}
