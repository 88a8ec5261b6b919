/*
 * Invokes the no-argument callback when a request that has no response body succeeds.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class VoidCallback(
    private val callback: () -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {

    override fun onSuccess(data: Void?) {
        callback()
    }
}
