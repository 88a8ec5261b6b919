/*
 * Calls doneCallback on any successful response and ignores its body. Errors use NetworkCallback's
 * inherited handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class VoidCallback3(
    private val doneCallback: () -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    override fun onSuccess(body: Any?) {
        doneCallback()
    }
}
