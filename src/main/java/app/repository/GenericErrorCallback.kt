/*
 * On success, calls onDone and ignores the body. On error, passes the code, the message and the
 * body cast to String, or null when the body is not a String.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

internal class GenericErrorCallback(
    private val onDone: () -> Unit,
    private val errorCallback: (code: Int, message: String?, body: String?) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    override fun onError(code: Int, message: String?, body: Any?) {
        errorCallback(code, message, body as? String)
    }
    override fun onSuccess(body: Any?) {
        onDone()
    }
}
