/*
 * Extracts ResponseUsage from a successful response for the callback. A missing body or missing
 * data calls nothing, and errors are left to the base class.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseUsage

class UsageHandler(
    private val callback: (ResponseUsage) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {
    override fun onSuccess(o: Any?) {
        (o as BaseResponse<*>?)?.getData<ResponseUsage>()?.let { callback(it) }
    }
}
