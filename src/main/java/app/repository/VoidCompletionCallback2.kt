/*
 * Calls onComplete when a body-less call succeeds, and the Void value is never read.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class VoidCompletionCallback2(
    private val onComplete: () -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {
    override fun onSuccess(value: Void?) {
        onComplete()
    }
}
