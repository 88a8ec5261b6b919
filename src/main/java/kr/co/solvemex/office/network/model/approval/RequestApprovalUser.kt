package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

// 결재자 정보
data class RequestApprovalUser(
    @SerializedName("office_user_no")
    val officeUserNo: Long,
    @SerializedName("node_id")
    val nodeId: Long,
    val order: Int,
)
