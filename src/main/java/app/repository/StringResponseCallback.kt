/*
 * Reports a request with no body: success calls back with null, and an error with a String body
 * calls back with that string.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class StringResponseCallback (
    private val callback: (String?) -> Unit,
    context: Context
) : NetworkCallback<Void?>(context) {

    override fun onError(code: Int, message: String?, data: Any?) {
        (data as? String)?.also {
            callback(it)
        } ?: super.onError(code, message, data)
    }

    override fun onSuccess(data: Void?) = callback(null)
}
