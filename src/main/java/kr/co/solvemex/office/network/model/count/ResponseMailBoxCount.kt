/*
 * Per-mailbox counts, with mbox_no and use_size mapped to clearer property names by Gson.
 */
package kr.co.solvemex.office.network.model.count

import com.google.gson.annotations.SerializedName

data class ResponseMailBoxCount(
        @SerializedName("mbox_no") val mailBoxId: String,
        val unread: Int,
        val total: Int,
        @SerializedName("use_size") val useSize: Long
)
