/*
 * Gets a web session id for an account in two IO steps. The first request returns a location whose
 * authorization-code query parameter is verified by VerifyOfficeSessionCoroutine. The
 * office_session parameter of that result is then returned.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebSessionIdContinuation(
    private val repository: AuthRepository,
    private val accountId: String
) {
    suspend fun invoke(): String? {
        val location = withContext(
            Dispatchers.IO,
            { repository.requestCreateOfficeSessionAuthorization(accountId) }
        )
        // Without an authorization code, verification is never attempted and null is returned.
        val authorizationCode = repository.extractQueryParam(location, "office_web_session_authorization_code")
            ?: return null
        val result = withContext(
            Dispatchers.IO,
            { VerifyOfficeSessionCoroutine(repository, authorizationCode)() }
        )
        return repository.extractQueryParam(result, "office_session")
    }
}
