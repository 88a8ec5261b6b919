package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * One user of a request form's default approval line. approval_type is the line type's name
 * ("APPROVAL", "CC", …, as ApprovalLineType.fromValue reads it); delete_action tells whether the
 * user may be taken off the line.
 */
data class ResponseLineUser(
    @SerializedName("office_user_no") val officeUserNo: Long,
    @SerializedName("node_id") val nodeId: Long,
    @SerializedName("approval_type") val approvalType: String,
    @SerializedName("delete_action") val deleteAction: Boolean = true
)
