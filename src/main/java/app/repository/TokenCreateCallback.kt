/*
 * Finishes a token creation request. Success stores the token and reports true; any error cancels
 * notifications, clears stored user data and reports false.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import app.util3.cancelAllNotifications
import kr.co.solvemex.office.network.model.auth.ResponseCreateToken

class TokenCreateCallback(
    private val onResult: (Boolean) -> Unit,
    private val tokenStore: AuthRepository,
    context: Context,
) : NetworkCallback<ResponseCreateToken>(context) {
    override fun onSuccess(data: ResponseCreateToken?) {
        data?.let { tokenStore.saveToken(it) }
        // onResult(true) runs even when the body is null and nothing was saved.
        onResult(true)
    }

    override fun onError(code: Int, message: String?, body: Any?) {
        context.cancelAllNotifications()
        tokenStore.clearUserData()
        onResult(false)
    }
}
