package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Attachment; certKey is read from mail_serial and isCid from cid.
 */
data class ResponseMailAttachment(
    val no: Long,
    val name: String,
    @SerializedName("mail_serial")
    val certKey: String,
    @SerializedName("cid")
    val isCid: Boolean,
    @SerializedName("file_size")
    val fileSize: Long
)
