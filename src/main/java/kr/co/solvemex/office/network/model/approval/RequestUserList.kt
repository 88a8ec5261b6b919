package kr.co.solvemex.office.network.model.approval

import j7.b_2

// 결재자 조회 모델
data class RequestUserList(
    @b_2("users")
    val userList: List<RequestApprovalUser>,
)
