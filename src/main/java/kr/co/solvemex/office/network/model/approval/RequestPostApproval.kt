package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

/**
 * Approval user numbers, kept in the given order, with duplicates allowed.
 */
data class RequestPostApproval(
    @SerializedName("approval_user_nos")
    val approvalUserNos: List<Long>,
)
