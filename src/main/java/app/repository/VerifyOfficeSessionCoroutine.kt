/*
 * Sends the session authorization with a blocking execute and returns the response's location
 * header. It returns null when the header is absent or any exception is thrown.
 */
package app.repository

import kr.co.solvemex.office.network.model.auth.RequestVerityOfficeSessionAuthorization

internal class VerifyOfficeSessionCoroutine(
	private val repository: AuthRepository,
	private val authorization: String
) {
	suspend operator fun invoke(): String? {
		val call = repository.authServerService.verifyOfficeSessionAuthorization(
			RequestVerityOfficeSessionAuthorization(authorization)
		)
		return try {
			call.execute().headers()["location"]
		} catch (e: Exception) {
			null
		}
	}
}
