package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Applies one read state to all mails listed in no_list.
 */
data class RequestMailReadStatusBatch(
    @SerializedName("is_read")
    val isRead: Boolean,
    @SerializedName("no_list")
    val noList: List<String>
)
