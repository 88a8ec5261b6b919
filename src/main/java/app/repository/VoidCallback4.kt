/*
 * Calls the no-argument callback when a request without a response body succeeds; errors keep the
 * inherited handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class VoidCallback4(
    private val callback: () -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {
    override fun onSuccess(result: Void?) {
        callback()
    }
}
