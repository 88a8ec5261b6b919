/*
 * Wraps the contacts linked to a tag in a non-null TagRelationshipData.
 */
package kr.co.solvemex.office.network.model.contact

import json.JsonName

data class ResponseContactTagRelationship(
    /** 주소록 */
    @JsonName("contacts") val contact: TagRelationshipData,
)
