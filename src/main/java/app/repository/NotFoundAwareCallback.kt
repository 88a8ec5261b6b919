/*
 * Runs onNotFound both when the call succeeds and when it fails with 404; other errors use the
 * base onError.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class NotFoundAwareCallback(
    private val onNotFound: () -> Unit,
    context: Context,
) : NetworkCallback<Void>(context) {
    override fun onSuccess(data: Void?) {
        onNotFound()
    }

    override fun onError(code: Int, message: String?, body: Any?) {
        if (code == 404) onNotFound() else super.onError(code, message, body)
    }
}
