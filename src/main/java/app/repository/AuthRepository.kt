/*
 * Keeps the session's tokens and local data in step with the auth server. AuthApi calls are
 * enqueued with NetworkCallback subclasses, and their results land in OfficeApp.prefs. saveToken
 * stores both tokens and an expiry stamp. After the access token is revoked, revoke runs
 * clearUserData to wipe preferences and contact tables, then resets the disk cache.
 * extractQueryParam is a standalone parser for app links.
 */
package app.repository

import android.content.Context
import api.office.AuthApi
import app.contact.db.ContactDao
import app.contact.db.ContactEmailDao
import app.contact.db.ContactTagDao
import app.contact.db.TagDao
import app.events.DiskCache
import app.network.NetworkCallback
import app.util.formatDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.auth.RequestRefreshToken
import kr.co.solvemex.office.network.model.auth.ResponseCreateToken
import java.util.Date

class AuthRepository(
        val context: Context,
        val authServerService: AuthApi,
        private val contactAndTagDao: TagDao,
        private val contactDao: ContactDao,
        private val contactIncludeEmailDao: ContactEmailDao,
        private val contactTagDao: ContactTagDao) {

    /**
     * 사내모바일 연동 url에서 사내모바일 확인 인증 키를 추출
     */
    fun extractQueryParam(url: String?, paramName: String): String? {
        try {
            if (url?.startsWith("exampleapp") == true) {
                // The match is by prefix, so paramName "auth" also accepts "authKey=z"; only the
                // text between the first and second "=" is returned.
                url.split("?")[1].split("&").find { it.startsWith(paramName) }
                        ?.split("=")
                        ?.get(1)
                        ?.let {
                            return it
                        }
            }
        }
        catch (e: IndexOutOfBoundsException) {
            // A link with no "?" or a parameter with no "=" throws here and falls through to null.
            e.message
        }
        return null
    }

    /**
     * 보존 대상이 아닌 설정 값과 연락처 데이터 제거
     */
    fun clearUserData() {
        // All removals are staged on one editor and written together by the final Editor.apply().
        OfficeApp.prefs.prefs.edit().apply {

            OfficeApp.prefs.prefs.all.keys.forEach { key ->
                // 보존할 키와 계정 키("@" 포함)는 남긴다
                if (!(key == OfficeApp.prefs.firebaseTokenKey
                                || key == OfficeApp.prefs.workAccountKey
                                || key == OfficeApp.prefs.workAccountIdKey
                                || key == OfficeApp.prefs.bottomNaviMenuKey
                                || key == OfficeApp.prefs.bottomNaviBtnPositionKey
                                || key == OfficeApp.prefs.moveTrashKey
                                || key.contains("@"))) {

                    this.remove(key)
                }
            }
        }.apply()

        // The tables are cleared on an IO coroutine that is not awaited, so this method, and
        // revoke after it, go on before the rows are gone.
        CoroutineScope(Dispatchers.IO).launch {
            contactIncludeEmailDao.clearAll()
            contactAndTagDao.clearAll()
            contactTagDao.clearAll()
            contactDao.clearAll()
        }
    }

    /**
     * 웹서버에서 토큰 해제 호출후 토큰 데이터 제거
     */
    fun revoke(callback: () -> Unit) {
        // The refresh-token revoke is enqueued on its own and nothing waits for it; only the
        // access-token revoke below drives the cleanup.
        authServerService.revokeToken(OfficeApp.prefs.refreshToken).enqueue(NoOpCallback(  context = context
        ))
        authServerService.revokeToken(OfficeApp.prefs.accessToken).enqueue(
            object : NetworkCallback<Any>(context) {
                override fun onSuccess(result: Any?) {
                    // Local cleanup happens only when the access-token revoke succeeds, and
                    // callback is reached only after it.
                    clearUserData()

                    DiskCache(context.cacheDir).apply {
                        diskLruCache.delete()
                        open()
                    }
                    callback()
                }
            })
    }

    /**
     * refresh token 으로 토큰을 다시 받아 저장한다. callback gets the new access token, or null when the
     * refresh is refused (the user data is then cleared).
     */
    fun accessTokenWithRefreshToken(callback: (String?) -> Unit) {
        // The token passed on is read from prefs only when created is true, so it is whatever is
        // stored at that moment.
        authServerService.refreshToken(RequestRefreshToken(OfficeApp.prefs.refreshToken))
                .enqueue(CreateTokenCallback({ created -> callback(if (created) OfficeApp.prefs.accessToken else null) }, this, context))
    }

    /**
     * 웹서버에서 토큰 받아온뒤 토큰 데이터 저장
     */
    fun saveToken(token: ResponseCreateToken) {
        OfficeApp.prefs.apply {
            this.prefs.edit().putString(this.accessTokenKey, token.accessToken).apply()
            this.prefs.edit().putString(this.refreshTokenKey, token.refreshToken).apply()

            val currentTime = System.currentTimeMillis()
            // 토큰의 만료 기간은 현재 시간 + 만료 초 단위 값 (  * 1000) 으로 설정
            val exp = (currentTime + (token.expiresIn * 1000)).run {
                Date(this).formatDate("yyyyMMddHHmmss", false)
            }
            this.prefs.edit().putString(this.tokenExpireDateKey, exp).apply()
        }
    }

    /**
     * 웹서버에서 토큰 해제 응답 후 아무것도 하지 않음
     */
    class NoOpCallback(context: Context) : NetworkCallback<Any>(context) {
        /**
         * onError is not overridden, so failures get the base NetworkCallback handling.
         */
        override fun onSuccess(result: Any?) {}
    }
}
