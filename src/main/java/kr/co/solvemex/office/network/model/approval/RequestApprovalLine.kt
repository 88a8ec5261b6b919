package kr.co.solvemex.office.network.model.approval

import app.approval2.ApprovalRouteKind
import j7.b_2

/** 결재자 목록 Model */
data class RequestApprovalLine(
    @b_2("approval_method")
    val approvalMethod: ApprovalRouteKind,
    val universal: String,

    var groups: List<ReqResApprovalLineGroup>? = null,

    var lines: List<ReqResApprovalLineGroup>? = null,
)
