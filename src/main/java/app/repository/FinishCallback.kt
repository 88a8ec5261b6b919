/*
 * Invokes a no-argument callback once a request without a response body succeeds.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class FinishCallback(
    val callback: () -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {
    override fun onSuccess(data: Void?) {
        callback()
    }
}
