/*
 * Holds one approval-line member for a request, with numeric user and node ids and a one-letter
 * approval-type code.
 */
package kr.co.solvemex.office.network.model.hrwork

import j7.b_2
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser
import app.approval2.ApprovalLineType

// 결재선 정보
data class RequestLineUser(
    @b_2("office_user_no")
    val officeUserNo: Long,
    @b_2("node_id")
    val nodeId: Long,
    @b_2("approval_type")
    val approvalType: String
) {

    /**
     * Builds the member from an approval-line user: APPLICATION becomes "B", RESOLUTION "C" and CC
     * "F", and any other type gives an empty code.
     */
    constructor(user: ReqResApprovalLineUser) : this(
        user.officeUserNo,
        user.nodeId,
        when (user.approvalType) {
            ApprovalLineType.APPLICATION -> "B"
            ApprovalLineType.RESOLUTION -> "C"
            ApprovalLineType.CC -> "F"
            else -> ""
        }
    )
}
