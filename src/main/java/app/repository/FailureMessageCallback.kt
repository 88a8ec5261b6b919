/*
 * Routes success to a no-argument callback, and on error always gives the error callback a message
 * string.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R

class FailureMessageCallback(
    private val successCallback: () -> Unit,
    private val errorCallback: (String) -> Unit,
    context: Context
) : NetworkCallback<Unit>(context) {
    override fun onSuccess(result: Unit?) {
        successCallback()
    }

    override fun onError(code: Int, msg: String?, data: Any?) {
        // For codes 400 to 499, a String in data becomes the message; for example, code 404 with
        // data "x" gives "x". Non-String data and all other codes use R.string.fail_message.
        if (code in 400..499) {
            errorCallback(data as? String ?: context.getString(R.string.fail_message))
        } else {
            errorCallback(context.getString(R.string.fail_message))
        }
    }
}
