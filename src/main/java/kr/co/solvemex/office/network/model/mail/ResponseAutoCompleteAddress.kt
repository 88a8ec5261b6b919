/*
 * Holds one address suggestion: its number, name, email and optional type.
 */
package kr.co.solvemex.office.network.model.mail

data class ResponseAutoCompleteAddress(
    val no: Long,
    val name: String,
    val email: String,
    val type: String?
)
