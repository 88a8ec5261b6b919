/*
 * Reads the file count out of a response and hands it to the callback, using 0 when the body, data
 * or count is null. Errors get only the base class handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseFileCount

class FileCountHandler(
    private val callback: (Int) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {
    override fun onSuccess(o: Any?) {
        val count = (o as BaseResponse<*>?)?.getData<ResponseFileCount>()?.count ?: 0
        callback(count)
    }
}
