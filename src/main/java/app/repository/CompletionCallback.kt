/*
 * Runs the given no-argument callback when the network request succeeds, ignoring the Unit
 * payload.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class CompletionCallback(
    private val callback: () -> Unit,
    context: Context
) : NetworkCallback<Unit?>(context) {

    override fun onSuccess(data: Unit?) {
        callback()
    }
}
