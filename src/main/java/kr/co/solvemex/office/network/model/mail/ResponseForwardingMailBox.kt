package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Forwarding mailbox; JSON keys in snake_case map to camelCase fields.
 */
data class ResponseForwardingMailBox(
    val no: Long,
    val name: String,
    @SerializedName("forward_office_user_no")
    val forwardOfficeUserNo: Long,
    @SerializedName("forwarder_mail_id")
    val forwarderMailId: String
)
