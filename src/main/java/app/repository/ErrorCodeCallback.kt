/*
 * Runs onDone on success and hands each error's code, message and body to onError.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class ErrorCodeCallback(
    private val onDone: () -> Unit,
    private val onError: (Int?, String?, String?) -> Unit,
    context: Context,
) : NetworkCallback<Void>(context) {
    override fun onSuccess(data: Void?) = onDone()

    override fun onError(code: Int, message: String?, body: Any?) {
        // The body is passed only if it is a String; any other body type becomes null.
        onError.invoke(code, message, body as? String)
    }
}
