/*
 * Runs a no-argument callback when a request with no response body succeeds, and leaves errors to
 * the inherited onError.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class CompletionCallback5(
    private val callback: () -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {
    override fun onSuccess(result: Void?) {
        callback()
    }
}
