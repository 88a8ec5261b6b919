/*
 * Reports success of a body-less request by passing back the attachment fixed at construction.
 */
package app.repository

import android.content.Context
import app.board.model.Attachment
import app.network.NetworkCallback

class FixedValueCallback(
    private val callback: (Attachment) -> Unit,
    private val item: Attachment,
    context: Context
) : NetworkCallback<Void?>(context) {
    override fun onSuccess(o: Void?) {
        // The response body is ignored, so the caller learns which item succeeded only through the
        // stored item.
        callback(item)
    }
}
