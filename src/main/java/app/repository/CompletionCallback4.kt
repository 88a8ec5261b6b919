/*
 * Calls onComplete when a void network request succeeds; errors are left to the base class.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

internal class CompletionCallback4(
    private val onComplete: () -> Unit,
    context: Context
) : NetworkCallback<Void?>(context) {
    override fun onSuccess(data: Void?) {
        onComplete()
    }
}
