package kr.co.solvemex.office.network.model.approval

import j7.b_2

// 결재자 정보
data class RequestApprovalUser(
    @b_2("office_user_no")
    val officeUserNo: Long,
    @b_2("node_id")
    val nodeId: Long,
    val order: Int,
)
