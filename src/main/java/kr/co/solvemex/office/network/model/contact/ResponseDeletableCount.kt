/*
 * Holds how many items the server reports as deletable.
 */
package kr.co.solvemex.office.network.model.contact

import json.JsonName

data class ResponseDeletableCount(
    /** deletable_count */
    @JsonName("deletable_count") val deletableCount: Int,
)
