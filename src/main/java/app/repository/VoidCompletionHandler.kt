/*
 * Calls the no-argument callback on success and ignores the body. Errors get only the base
 * handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class VoidCompletionHandler(
    private val callback: () -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {
    override fun onSuccess(o: Any?) {
        callback()
    }
}
