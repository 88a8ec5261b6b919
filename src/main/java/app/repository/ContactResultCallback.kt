/*
 * When a request with no response body succeeds, hands the Attachment fixed at construction to the
 * callback; errors use the inherited handling.
 */
package app.repository

import android.content.Context
import app.board.model.Attachment
import app.network.NetworkCallback

class ContactResultCallback(
    private val callback: (Attachment) -> Unit,
    private val result: Attachment,
    context: Context
) : NetworkCallback<Void>(context) {

    override fun onSuccess(v: Void?) {
        callback(result)
    }

}
