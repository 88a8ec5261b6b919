/*
 * Runs the plain callback on success, ignoring the Void response the request returns.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class VoidResponseCallbackLast(
    private val callback: () -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {

    override fun onSuccess(data: Void?) {
        callback()
    }
}
