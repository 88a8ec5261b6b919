/*
 * Runs onDone when a call with no response body succeeds; errors use the base onError.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class CompletionCallback6(
    private val onDone: () -> Unit,
    context: Context,
) : NetworkCallback<Void>(context) {
    override fun onSuccess(data: Void?) = onDone()
}
