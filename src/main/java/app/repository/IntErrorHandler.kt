/*
 * Reports results as string resource ids. Errors 409 and 422 map to their own messages, and other
 * codes go to the base handling without calling the callback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R

class IntErrorHandler(
    private val callback: (Int) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    override fun onError(errorCode: Int, message: String?, body: Any?) {
        when (errorCode) {
            409 -> callback(R.string.error_conflict)
            422 -> callback(R.string.message_move_spam_confirm)
            else -> super.onError(errorCode, message, body)
        }
    }

    override fun onSuccess(o: Any?) {
        // On success the callback gets -1 in place of a resource id.
        callback(-1)
    }
}
