/*
 * Turns a request with no response body into a single boolean for the caller: true when it
 * succeeds, false when it errors.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class BooleanResultCallback2(
    private val callback: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {
    override fun onError(clientMessageId: Int, errorCode: String?, data: Any?) {
        callback(false)
    }

    override fun onSuccess(data: Void?) {
        callback(true)
    }
}
