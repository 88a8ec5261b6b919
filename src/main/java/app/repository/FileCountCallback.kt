/*
 * Passes a file count to the callback: the count inside the response data, or 0 when the body or
 * data is missing. Errors are left to the base class, so the callback does not run for them.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseFileCount

class FileCountCallback(
    private val callback: (Int) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    override fun onSuccess(o: Any?) {
        (o as BaseResponse<*>?)?.getData<ResponseFileCount>()?.let {
            callback(it.count)
        } ?: callback(0)
    }
}
