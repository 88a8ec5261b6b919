/*
 * Runs the no-argument callback on success, whatever payload type the response carries.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class VoidCompletionCallback(
    private val callback: () -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    override fun onSuccess(data: Any?) {
        callback()
    }
}
