package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * One user of a request form's default approval line. approval_type is the line code ("A"
 * approval, "B" application, "C" resolution, "F" reference); delete_action tells whether the user
 * may be taken off the line.
 */
data class ResponseLineUser(
    @SerializedName("office_user_no") val officeUserNo: Long,
    @SerializedName("node_id") val nodeId: Long,
    @SerializedName("approval_type") val approvalType: String,
    @SerializedName("delete_action") val deleteAction: Boolean = true
)
