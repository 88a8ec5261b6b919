/*
 * Decides where the splash screen leads. It passes the app-version request to
 * ApplicationRepository, then picks LoginActivity or MainActivity from the tokens and the expiry
 * string saved in OfficeApp.prefs, and refreshes the access token when it has expired. Results go
 * back through caller callbacks, and the class keeps no state of its own.
 */
package kr.co.solvemex.office.ui.splash

import androidx.lifecycle.ViewModel
import java.util.Date
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.application.ResponseAppVersion
import kr.co.solvemex.office.ui.login.LoginActivity
import app.repository.ApplicationRepository
import app.repository.AuthRepository
import app.util.formatDate

class SplashViewModel(
    val authRepository: AuthRepository,
    val applicationRepository: ApplicationRepository
) : ViewModel() {

    /**
     * 앱 버전 조회
     */
    fun checkAppVersion(onComplete: (ResponseAppVersion) -> Unit) {
        // Passes the callback straight through, so the caller gets the raw response.
        applicationRepository.requestAppVersion(onComplete)
    }

    /**
     * 인트로 화면 이동
     */
    fun gotoNextPage(navigate: (Class<*>) -> Unit) {

        val token = OfficeApp.prefs.accessToken
        val refresh = OfficeApp.prefs.refreshToken

        // If either token is missing, the result is login, with no network call.
        when (token.isEmpty() || refresh.isEmpty()) {
            true -> {
                navigate(LoginActivity::class.java)
            }
            false -> {
                when (this.isValidExpiredDate()) {
                    true -> {
                        // 유효시간이 남았을때 MainActivity 로 이동한다
                        navigate(MainActivity::class.java)
                    }
                    // Reached both when the expiry is past and when no expiry string is stored,
                    // because isValidExpiredDate returns false in both cases.
                    false -> {
                        // 유효시간이 지났으면 refresh token으로 API 호출을 진행 한다.
                        authRepository.accessTokenWithRefreshToken { token ->
                            if (null != token) {
                                // 정상적으로 받았을때 MainActivity 로 이동한다
                                navigate(MainActivity::class.java)
                            } else {
                                navigate(LoginActivity::class.java)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * api 요청으로 받은 토큰의 유효시간과 현재시간을 비교해서 유효한 값인지 체크 함
     */
    private fun isValidExpiredDate(): Boolean {

        // The yyyyMMddHHmmss pattern has fixed width and holds only digits, so comparing the
        // strings gives the same order as comparing the times; for example, a value ending 1200
        // sorts after one ending 1159.
        val currentDate = Date().formatDate("yyyyMMddHHmmss", false)
        val tokenExpireDate = OfficeApp.prefs.prefs.getString(
            OfficeApp.prefs.tokenExpireDateKey, ""
        )
        var result = false
        // A missing expiry counts as expired. The test is strictly greater-than, so an expiry
        // equal to the current second also counts as expired and goes to the refresh path.
        result = if (tokenExpireDate.isNullOrEmpty() || currentDate.isEmpty()) {
            false
        } else {
            (tokenExpireDate ?: "").compareTo(currentDate) > 0
        }
        return result
    }
}
