/*
 * Reports a request that has no response body as a plain success flag: true from onSuccess, false
 * from onError.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class BooleanResultCallback(
    private val callback: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {

    override fun onSuccess(data: Void?) {
        callback(true)
    }

    override fun onError(code: Int, string: String?, data: Any?) {
        callback(false)
    }
}
