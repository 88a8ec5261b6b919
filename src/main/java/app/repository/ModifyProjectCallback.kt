/*
 * A network callback for saving a calendar colour; the response has no body, so the calendar id
 * and colour stored at construction are passed back on success.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

/** After a calendar's colour is saved: [callback] gets the calendar and the colour. */
class ModifyProjectCallback(
    private val callback: (Long, Int) -> Unit,
    private val projectId: Long,
    private val colorCode: Int,
    context: Context
) : NetworkCallback<Void>(context) {
    override fun onSuccess(result: Void?) = callback(projectId, colorCode)
}
