/*
 * Runs onSuccess on success. On failure it forwards only the message, dropping the code and body,
 * and does not call super.onError.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class VoidWithErrorCallback(private val onSuccess: () -> Unit, private val onError: (String?) -> Unit, context: Context) : NetworkCallback<Void?>(context) {
    override fun onSuccess(payload: Void?) {
        onSuccess()
    }
    override fun onError(code: Int, message: String?, body: Any?) {
        onError(message)
    }
}
