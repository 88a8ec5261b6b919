/*
 * Requests an office session authorization for a target URL and returns the redirect location. It
 * returns null when no cookie is stored or the call throws.
 */
package app.repository

import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.auth.RequestOfficeSessionAuthorization

suspend fun AuthRepository.requestCreateOfficeSessionAuthorization(targetUrl: String): String? {
    // With no stored cookie, it returns null before any network call is made.
    val session = OfficeApp.prefs.getCookie(context, true) ?: return null
    val userId = OfficeApp.loginUserData.userId

    val requestBody = RequestOfficeSessionAuthorization(session, userId, targetUrl)
    val call = authServerService.authorizeOfficeSession(requestBody)
    // The redirect target is delivered in the response's location header.
    val headers = try {
        call.execute().raw().headers
    } catch (e: Exception) {
        // Any exception from execution becomes null. The status code is never checked.
        null
    }
    return headers?.get("location")
}
