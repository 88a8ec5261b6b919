package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Sets a single mail to read when true and to unread when false.
 */
data class RequestMailReadStatus(
    @SerializedName("is_read")
    val isRead: Boolean
)
