/*
 * Carries the single token string returned for mailbox access.
 */
package kr.co.solvemex.office.network.model.mail

data class ResponseMailBoxAccessToken(
    val token: String
)
