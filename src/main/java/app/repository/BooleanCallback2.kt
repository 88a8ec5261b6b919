/*
 * Reports the outcome of a request with no response body as one boolean: true from onSuccess,
 * false from onError.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class BooleanCallback2(
    private val callback: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {
    override fun onError(code: Int, msg: String?, data: Any?) {
        // There is no call to super here, so the inherited error handling is skipped.
        callback(false)
    }

    override fun onSuccess(result: Void?) {
        callback(true)
    }
}
