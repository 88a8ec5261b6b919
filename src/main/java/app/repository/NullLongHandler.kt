/*
 * On success the callback always gets null, whatever the body holds. Errors get only the base
 * class handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class NullLongHandler(
    private val callback: (Long?) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {
    override fun onSuccess(o: Any?) {
        callback(null)
    }
}
