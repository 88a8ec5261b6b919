/*
 * Maps a failed request to one user-facing message and passes it to onError, and calls onSuccess
 * when the request succeeds.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R

internal class ErrorMessageCallback(
    private val onSuccess: () -> Unit,
    private val onError: (errorMsg: String) -> Unit,
    context: Context
) : NetworkCallback<Unit>(context) {
    override fun onError(code: Int, message: String?, data: Any?) {
        val resStringId = when (message) {
            "OVER_MAX_SIZE" -> R.string.max_size_exceeded_exception
            "POST_NO_MODIFY_POLICY" -> R.string.server_POST_NO_MODIFY_POLICY
            "OVER_OFFICE_SIZE" -> R.string.server_OVER_OFFICE_SIZE
            "UNUSED_BOARD" -> R.string.server_UNUSED_BOARD
            else -> null
        }
        // A known server code wins; otherwise text in the error data is used, and only if that is
        // absent does the generic fail_message apply. For example, "UNUSED_BOARD" always shows the
        // board message, whatever the data holds.
        val errorMessage = resStringId?.let { context.getString(it) } ?: run {
            (data as? String) ?: context.getString(R.string.fail_message)
        }
        onError(errorMessage)
    }

    override fun onSuccess(data: Unit?) {
        onSuccess()
    }
}
