/*
 * Reports a request's outcome as a boolean. Errors do not call the base onError; they only hand
 * false to the callback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class BooleanVoidHandler(
    private val callback: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    override fun onError(errorCode: Int, message: String?, body: Any?) {
        callback(false)
    }

    override fun onSuccess(o: Any?) {
        callback(true)
    }
}
