/*
 * Runs onComplete after a void network request succeeds; errors are left to the base class
 * handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

internal class DoneCompletionCallback(
    private val onComplete: () -> Unit,
    context: Context
) : NetworkCallback<Void?>(context) {
    override fun onSuccess(data: Void?) {
        onComplete()
    }
}
