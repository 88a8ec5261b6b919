/*
 * Carries the list of recipient strings that are sent for verification.
 */
package kr.co.solvemex.office.network.model.mail

data class RequestVerifyRecipients(
    val recipients: List<String>
)
