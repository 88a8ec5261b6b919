/*
 * Holds a mail approval's status, approver numbers, approval log and memo, mapped from snake_case
 * JSON keys.
 */
package kr.co.solvemex.office.network.model.mail

import json.JsonName

data class ResponseMailApproval(
    val status: String,
    @JsonName("approver_no_list")
    val approverNoList: List<Long>,
    @JsonName("approval_log")
    val approvalLog: ResponseApprovalLog,
    val memo: String,
)
