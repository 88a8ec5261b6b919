/*
 * Reports success to onDone and any failure to onError as a single user-facing string.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R

class ErrorMessageCallback2(
    private val onDone: () -> Unit,
    private val onError: (String) -> Unit,
    context: Context,
) : NetworkCallback<Unit>(context) {
    override fun onSuccess(data: Unit?) = onDone()

    override fun onError(code: Int, message: String?, body: Any?) {
        // For 4xx codes a String body is shown as-is, for example 409 with a text body. A 5xx code
        // or a non-String body gets the generic fail_message.
        if (code in 400..499) {
            onError(body as? String ?: context.getString(R.string.fail_message))
        } else {
            onError(context.getString(R.string.fail_message))
        }
    }
}
