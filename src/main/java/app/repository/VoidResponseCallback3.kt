/*
 * Runs a no-argument callback when a body-less request succeeds. Failures are left to
 * NetworkCallback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class VoidResponseCallback3(
    private val callback: () -> Unit,
    context: Context
) : NetworkCallback<Void?>(context) {
    override fun onSuccess(o: Void?) {
        callback()
    }
}
