/*
 * Runs a no-argument callback when a bodyless request succeeds; onError is not overridden here.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class CompletionCallback3(
    private val callback: () -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {

    override fun onSuccess(data: Void?) {
        callback()
    }

}
