/*
 * Holds one mail signature: its number, name and content text.
 */
package kr.co.solvemex.office.network.model.mail

data class ResponseSignature(
    val no: String,
    val name: String,
    val content: String
)
