/*
 * Runs onComplete on a successful Unit-typed request; failures use the inherited error handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class UnitCompletionHandler(
    private val onComplete: () -> Unit,
    context: Context
) : NetworkCallback<Unit>(context) {
    override fun onSuccess(data: Unit?) {
        onComplete()
    }
}
