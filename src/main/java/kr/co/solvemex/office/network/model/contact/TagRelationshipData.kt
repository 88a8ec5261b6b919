/*
 * Wraps a list of type and id pairs in one data field.
 */
package kr.co.solvemex.office.network.model.contact

data class TagRelationshipData(
    val data : List<TagRelationshipDataItem>
)
