/*
 * Holds only the text content to be sent in a request body.
 */
package kr.co.solvemex.office.network.model.board

data class RequestOnlyContent(
    val content: String
)
