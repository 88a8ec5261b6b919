/*
 * Holds the success_count number from a cancel-all-send response.
 */
package kr.co.solvemex.office.network.model.mail

import json.JsonName

data class  ResponseCancelAllSend(
    @JsonName("success_count")
    val successCount: Int
)
