/*
 * Signals completion of a request with no body through callback, on success only, and leaves
 * errors to the inherited onError.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class VoidCompletionCallback3(
    private val callback: () -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {
    override fun onSuccess(result: Void?) {
        callback()
    }
}
