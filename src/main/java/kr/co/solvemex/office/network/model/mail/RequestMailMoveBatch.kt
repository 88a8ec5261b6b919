package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Moves every mail in no_list into the one mailbox given.
 */
data class RequestMailMoveBatch(
    @SerializedName("mailbox_id") val mailBoxId: String,
    @SerializedName("no_list")
    val noList: List<String>
)
