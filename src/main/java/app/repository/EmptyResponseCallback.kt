/*
 * Fires the callback on success and ignores the empty body; errors stay with NetworkCallback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

internal class EmptyResponseCallback(val callback: () -> Unit, context: Context) : NetworkCallback<Void>(context) {
    override fun onSuccess(data: Void?) {
        callback()
    }
}
