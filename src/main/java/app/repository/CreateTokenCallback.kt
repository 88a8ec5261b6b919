/*
 * Handles the token-creation response. On success it saves any returned token and reports true. On
 * error it cancels all notifications, clears stored user data and reports false.
 */
package app.repository

import android.content.Context
import app.util3.cancelAllNotifications
import kr.co.solvemex.office.network.model.auth.ResponseCreateToken
import app.network.NetworkCallback

class CreateTokenCallback(
    private val callback: (Boolean) -> Unit,
    private val authRepository: AuthRepository,
    context: Context
) : NetworkCallback<ResponseCreateToken>(context) {
    
    override fun onSuccess(data: ResponseCreateToken?) {
        // A null body skips saving but still reports success.
        data?.let { authRepository.saveToken(it) }
        callback(true)
    }
    
    override fun onError(code: Int, message: String?, response: Any?) {
        context.cancelAllNotifications()
        authRepository.clearUserData()
        callback(false)
    }
}
