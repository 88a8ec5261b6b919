/*
 * Network callback that routes errors carrying a String payload to a key handler, and otherwise
 * runs a completion lambda on success.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

internal class ErrorRedirectCallback(private val completion: () -> Unit, private val keyCallback: (key: String) -> Unit, context: Context) : NetworkCallback<Any?>(context) {
    override fun onError(code: Int, message: String?, data: Any?) {
        // The error is treated as a key only when the payload is a String. Any other payload,
        // including null, falls back to the base error handling.
        val key = data as? String
        if (key != null) {
            keyCallback(key)
        } else {
            super.onError(code, message, data)
        }
    }

    override fun onSuccess(data: Any?) {
        completion()
    }
}
