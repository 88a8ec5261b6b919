/*
 * Reports the outcome of a request with no response body as an optional string: null on success,
 * or the error's String data on failure.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class StringCallback(
    private val callback: (String?) -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {

    override fun onSuccess(result: Void?) {
        callback(null)
    }

    override fun onError(code: Int, msg: String?, data: Any?) {
        (data as? String)?.let {
            callback(it)
        } ?: run {
            super.onError(code, msg, data)
        }
    }

}
