/*
 * Runs onSuccess when the request succeeds and ignores the Void body. Failures get only
 * NetworkCallback's default handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class VoidCallback7(private val onSuccess: () -> Unit, context: Context) : NetworkCallback<Void?>(context) {
    override fun onSuccess(payload: Void?) {
        onSuccess()
    }
}
