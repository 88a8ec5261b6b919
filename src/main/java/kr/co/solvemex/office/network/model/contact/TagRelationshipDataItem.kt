/*
 * One relationship entry: a type string paired with an id string.
 */
package kr.co.solvemex.office.network.model.contact

data class TagRelationshipDataItem(
    val type: String,
    val id: String
)
