/*
 * Reports a request with no body: success runs the plain callback, and any error runs the error
 * callback with a message.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R

class FailureStringCallback (
    private val callback: () -> Unit,
    private val errorCallback: (String) -> Unit,
    context: Context
) : NetworkCallback<Unit>(context) {

    override fun onError(code: Int, message: String?, data: Any?) {
        // For a 4xx code a String body is passed as-is, else fail_message. A 500 always gets
        // fail_message.
        if (code in 400..499) {
            errorCallback((data as? String) ?: context.getString(R.string.fail_message))
        } else {
            errorCallback(context.getString(R.string.fail_message))
        }
    }

    override fun onSuccess(data: Unit?) = callback()
}
