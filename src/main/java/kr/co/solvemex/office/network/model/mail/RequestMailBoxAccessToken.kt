/*
 * Wraps a single password string as a request body for mailbox access.
 */
package kr.co.solvemex.office.network.model.mail

data class RequestMailBoxAccessToken(
    val password: String
)
