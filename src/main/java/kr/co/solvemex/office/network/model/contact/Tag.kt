/*
 * Holds a list of TagInfo entries, which may be null.
 */
package kr.co.solvemex.office.network.model.contact

data class Tag(
    val data: List<TagInfo>?,
)
