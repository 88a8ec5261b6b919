/*
 * On a successful void request, passes the fixed message given at construction to onMessage;
 * errors are left to the base class.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

internal class MessageCallback(
    private val onMessage: (String) -> Unit,
    private val message: String,
    context: Context
) : NetworkCallback<Void?>(context) {
    override fun onSuccess(data: Void?) {
        onMessage(message)
    }
}
