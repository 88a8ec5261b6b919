/*
 * Calls onSuccess when a void network request succeeds; failures go to the base class handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

internal class ReadyCompletionCallback(
    private val onSuccess: () -> Unit,
    context: Context
) : NetworkCallback<Void?>(context) {
    override fun onSuccess(data: Void?) {
        onSuccess()
    }
}
