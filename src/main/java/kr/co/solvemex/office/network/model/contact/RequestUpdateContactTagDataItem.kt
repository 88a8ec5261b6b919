/*
 * One tag reference in a tag update: an id whose type defaults to "tags".
 */
package kr.co.solvemex.office.network.model.contact

data class RequestUpdateContactTagDataItem(
    val id: String,
    val type: String = "tags"
)
