/*
 * Network callback that unwraps a BaseResponse and forwards its Boolean data to the lambda,
 * leaving other handling to NetworkCallback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse

class BooleanResponseCallback(
    private val callback: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    override fun onSuccess(body: Any?) {
            // A null body or null data skips the callback, while data of a non-Boolean type throws
            // ClassCastException here.
            val response = body as BaseResponse<*>?
            val responseData = response?.data as Boolean?
            responseData?.let {
                this.callback(it)
            }
    }
}
