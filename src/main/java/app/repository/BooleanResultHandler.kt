/*
 * Reports a request that has no response body as a boolean. Success gives true; an error first
 * runs the base handling, then gives false.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class BooleanResultHandler(
    private val callback: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<Void?>(context) {

    override fun onError(errorCode: Int, message: String?, body: Any?) {
        super.onError(errorCode, message, body)
        callback(false)
    }

    override fun onSuccess(o: Void?) {
        callback(true)
    }
}
