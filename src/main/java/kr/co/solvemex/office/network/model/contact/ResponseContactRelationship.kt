/*
 * Wraps the tag links of a contact; tag may be null.
 */
package kr.co.solvemex.office.network.model.contact

import json.JsonName

data class ResponseContactRelationship(
    /** 태그 */
    @JsonName("tags") val tag: Tag?,
)
