/*
 * Runs the callback on success whatever the Unit body holds, even null; errors stay with
 * NetworkCallback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

internal class UnitCallback(val callback: () -> Unit, context: Context) : NetworkCallback<Unit>(context) {
    override fun onSuccess(data: Unit?) {
        callback()
    }
}
