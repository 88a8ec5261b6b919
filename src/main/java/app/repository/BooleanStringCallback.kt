/*
 * Reports the outcome of a request that has no response body as a flag, always paired with the
 * message fixed at construction.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class BooleanStringCallback(
    private val callback: (Boolean, String) -> Unit,
    private val message: String,
    context: Context
) : NetworkCallback<Void>(context) {

    override fun onSuccess(data: Void?) {
        callback(true, message)
    }

    override fun onError(code: Int, string: String?, data: Any?) {
        // The base class's error handling runs first, and only then does the callback receive
        // false.
        super.onError(code, string, data)
        callback(false, message)
    }
}
