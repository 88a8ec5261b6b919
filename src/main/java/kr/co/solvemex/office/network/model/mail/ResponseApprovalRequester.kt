package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Sends no under its own name and officeUserNo as office_user_no.
 */
data class ResponseApprovalRequester(
    val no: Long,
    @SerializedName("office_user_no") val officeUserNo: Long
)
