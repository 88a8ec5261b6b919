/*
 * Middle layer of the tag-update body, holding the tag items in data.
 */
package kr.co.solvemex.office.network.model.contact

data class RequestUpdateContactTagData(
    val data: List<RequestUpdateContactTagDataItem>
)
