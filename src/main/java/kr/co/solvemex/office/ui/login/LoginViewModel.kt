/*
 * Turns the sign-in code into stored tokens for LoginActivity.
 */
package kr.co.solvemex.office.ui.login

import androidx.lifecycle.ViewModel
import app.repository.AuthRepository
import app.repository.TokenCreateCallback
import kr.co.solvemex.office.OfficeApp

class LoginViewModel(val authRepository: AuthRepository) : ViewModel() {

    /**
     * 로그인 후 받은 인가 코드로 토큰을 발급받아 저장한다. callback gets true once the tokens are saved.
     */
    fun createToken(code: String, callback: (Boolean) -> Unit) {
        // The verifier must pair with the challenge in the authorize URL, and the redirect URI
        // must match the one sent there; enqueue returns at once.
        authRepository.authServerService.createToken(code, OfficeApp.codeVerifier, LoginActivity.REDIRECT_URI)
            .enqueue(TokenCreateCallback(callback, authRepository, authRepository.context))
    }
}
