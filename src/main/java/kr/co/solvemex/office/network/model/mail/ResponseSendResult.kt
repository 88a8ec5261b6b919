package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Send outcome from the server; sendType is kept as raw text.
 */
data class ResponseSendResult (
    @SerializedName("is_encrypted")
    val isEncrypted: Boolean,
    @SerializedName("send_type")
    val sendType: String
)
