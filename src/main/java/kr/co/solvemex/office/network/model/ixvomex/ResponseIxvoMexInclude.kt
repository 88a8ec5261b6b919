package kr.co.solvemex.office.network.model.ixvomex

import com.google.gson.annotations.SerializedName

/**
 * Response model for a shared-mail include item; only id is non-null, so every other field may be
 * absent from the payload.
 */
data class ResponseIxvoMexInclude(
    @SerializedName("mail_id") val mailId: String?,
    @SerializedName("mail_no") val mailNo: Long?,
    val email: String?,
    val name: String?,
    val kind: String?,
    val id: String,
    @SerializedName("action_date") val actionDate: String?,
    val content: String?,
    @SerializedName("is_display") val isDisplay: String?,
    @SerializedName("account_no") val accountId: Long?,
    @SerializedName("user_info_no") val userInfoNo: Long?,
    @SerializedName("read_date") val readDate: String?,
    @SerializedName("file_name") val fileName: String?,
    @SerializedName("file_size") val fileSize: Long?,
    @SerializedName("part_no") val partNo: String?,
    @SerializedName("is_cid") val isCid: String?
)
