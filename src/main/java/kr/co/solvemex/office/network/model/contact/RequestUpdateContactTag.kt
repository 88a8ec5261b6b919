/*
 * Outermost layer of the tag-update body; tags wraps the list of tag references.
 */
package kr.co.solvemex.office.network.model.contact

data class RequestUpdateContactTag(
    val tags: RequestUpdateContactTagData
)
