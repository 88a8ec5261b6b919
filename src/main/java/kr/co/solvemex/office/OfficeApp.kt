/*
 * Sets up process-wide state when the app starts. It makes a fresh PKCE code verifier, loads
 * preferences, applies the saved night mode and starts the Kakao map SDK. The companion holds
 * shared state: preferences, host, verifier, the logged-in user, string-keyed maps of in-flight
 * calls with their callbacks and progress streams, and lists of files being moved. prefs and
 * codeVerifier are lateinit and set only in onCreate, so reading them earlier throws.
 */
package kr.co.solvemex.office

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.util.executeOrNull
import com.kakao.vectormap.KakaoMapSdk
import dagger.hilt.android.HiltAndroidApp
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.inject.Inject
import kr.co.solvemex.office.network.model.auth.RequestRefreshToken
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import app.board.model.UserInfo
import app.repository.AuthRepository
import retrofit2.Call
import app.support.AppSharedPreferences
import app.support.ProgressInputStream
import app.util3.cancelAllNotifications

@HiltAndroidApp
class OfficeApp : Hilt_OfficeApp() {

	companion object {
		lateinit var prefs: AppSharedPreferences
		lateinit var dynamicHost: String
		lateinit var codeVerifier: String
		@JvmField
		val loginUserData: UserInfo = UserInfo() // 로그인한 회원의 데이터입니다.

		val dynamicRequestCallback = HashMap<String, (Int) -> Unit>()
		val dynamicRequestCall = HashMap<String, Call<*>>()

		/* 각 파일별 stream 정보를 가져오기 위한 data */
		val dynamicRequestInputStream = HashMap<String, ProgressInputStream>()

		val downloadingFiles = mutableListOf<ResponseFileOrDir>()
		val uploadingFiles = mutableListOf<ResponseFileOrDir>()

		/**
		 * Recomputed on every read as the PKCE S256 challenge: SHA-256 of the verifier's UTF-8
		 * bytes in URL-safe Base64 without padding. The 32-byte digest gives 43 characters.
		 */
		val codeChallenge: String
			get() {
				return Base64.getUrlEncoder().withoutPadding()
					.encodeToString(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.UTF_8)))
			}
	}

	@Inject
	lateinit var authRepository: AuthRepository

	override fun onCreate() {
		super.onCreate()

		val charPool: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
		val random = SecureRandom()

		// 43 characters drawn from 62 alphanumerics with SecureRandom, new on each process start.
		codeVerifier = (1..43)
			.map { charPool[random.nextInt(charPool.size)] }
			.joinToString("")

		prefs = AppSharedPreferences(applicationContext)
		/* 화면 스타일 설정 */
		when (prefs.screenStyle) {
			"LIGHT" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
			"DARK" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
			else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
			} else {
				AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
			}
		}

		KakaoMapSdk.init(this, getString(R.string.kakao_api_key))
	}

	/**
	 * A null result from the refresh call is treated as failure: notifications are cancelled, user
	 * data is cleared and false is returned. Otherwise the new token is saved and true is
	 * returned.
	 */
	fun requestRefreshToken(): Boolean {
		val token = authRepository.authServerService.refreshToken(
			RequestRefreshToken(prefs.refreshToken)
		).executeOrNull()
		return if (token == null) {
			cancelAllNotifications()
			authRepository.clearUserData()
			false
		} else {
			authRepository.saveToken(token)
			true
		}
	}

}
