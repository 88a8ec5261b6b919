package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

// 결재자 조회 모델
data class RequestUserList(
    @SerializedName("users")
    val userList: List<RequestApprovalUser>,
)
