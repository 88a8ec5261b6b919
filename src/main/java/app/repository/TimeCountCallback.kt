/*
 * Network callback that passes the timestamp and count given at construction back to the caller on
 * success.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

internal class TimeCountCallback(private val callback: (timestamp: Long, total: Int) -> Unit, private val timeMillis: Long, private val count: Int, context: Context) : NetworkCallback<Any?>(context) {
    override fun onSuccess(data: Any?) {
        // The response data is ignored, so the values come only from the constructor arguments.
        callback(timeMillis, count)
    }
}
