package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Moves one mail into the mailbox named by mailbox_id.
 */
data class RequestMailMove (
    @SerializedName("mailbox_id")
    val mailBoxId: String
)
