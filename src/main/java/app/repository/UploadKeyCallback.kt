/*
 * Network callback for an upload key request. The key goes to one lambda, and an error code and
 * message go to another.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseUploadKey

internal class UploadKeyCallback(private val callback: (ResponseUploadKey) -> Unit, private val errorCallback: (Int, String?) -> Unit, context: Context) : NetworkCallback<Any?>(context) {
    override fun onError(code: Int, message: String?, data: Any?) {
        // This override replaces the base error handling entirely, so the caller's errorCallback
        // is the only reaction to a failure.
        errorCallback(code, message)
    }

    /**
     * A null envelope or null data means neither lambda is called.
     */
    override fun onSuccess(data: Any?) {
        (data as BaseResponse<ResponseUploadKey>?)?.data?.let(callback)
    }
}
