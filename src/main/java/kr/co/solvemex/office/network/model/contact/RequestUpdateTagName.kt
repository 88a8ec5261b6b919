/*
 * Request body carrying only a new name value for a tag.
 */
package kr.co.solvemex.office.network.model.contact

data class RequestUpdateTagName(
    val name: String
)
