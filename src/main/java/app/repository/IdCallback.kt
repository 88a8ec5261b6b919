/*
 * When a bodyless request succeeds, calls the callback with null, since no id comes back.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class IdCallback(
    private val callback: (Long?) -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {
    override fun onSuccess(data: Void?) {
        callback(null)
    }
}
