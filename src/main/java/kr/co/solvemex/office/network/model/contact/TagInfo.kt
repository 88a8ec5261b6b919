/*
 * Identifies one related item by its string id and type.
 */
package kr.co.solvemex.office.network.model.contact

data class TagInfo(
    val id: String,
    val type: String,
)
