/*
 * A network callback for a request with no body that calls onDone on any success.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class VoidResponseCallback4(
    private val onDone: () -> Unit,
    context: Context
) : NetworkCallback<Void>(context) {

    override fun onSuccess(meta: Void?) {
        onDone.invoke()
    }
}
