/*
 * Signals success with no value. On error, a String body goes to errorCallback, and any other body
 * falls through to the base handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class StringErrorHandler(
    private val callback: () -> Unit,
    private val errorCallback: (String) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {
    override fun onSuccess(o: Any?) {
        callback()
    }

    override fun onError(errorCode: Int, message: String?, body: Any?) {
        (body as? String)?.let { errorCallback(it) } ?: super.onError(errorCode, message, body)
    }
}
