/*
 * Turns a void network response into a Boolean: true on success, false on error, after the base
 * error handling runs.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

internal class BooleanCallback(
    private val callback: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<Void?>(context) {
    override fun onSuccess(data: Void?) {
        callback(true)
    }

    override fun onError(code: Int, message: String?, data: Any?) {
        super.onError(code, message, data)
        callback(false)
    }
}
