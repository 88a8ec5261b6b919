/*
 * Network callback that calls a no-argument lambda on success and discards the data.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

internal class DoneCallback(private val callback: () -> Unit, context: Context) : NetworkCallback<Any?>(context) {
    override fun onSuccess(data: Any?) {
        callback()
    }
}
