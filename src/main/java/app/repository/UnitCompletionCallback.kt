/*
 * Calls onComplete on success and ignores the Unit value, even when it is null.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class UnitCompletionCallback(
    private val onComplete: () -> Unit,
    context: Context
) : NetworkCallback<Unit>(context) {
    override fun onSuccess(value: Unit?) {
        onComplete()
    }
}
