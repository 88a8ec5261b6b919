/*
 * Runs a no-argument callback when a request without a response body succeeds.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class SuccessCallback(
    private val callback: () -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {

    override fun onSuccess(data: Void?) {
        callback()
    }
}
