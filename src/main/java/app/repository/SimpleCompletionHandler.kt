/*
 * Runs onComplete on a successful body-less request; failures use the inherited error handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class SimpleCompletionHandler(
    private val onComplete: () -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {
    override fun onSuccess(data: Void?) {
        onComplete()
    }
}
