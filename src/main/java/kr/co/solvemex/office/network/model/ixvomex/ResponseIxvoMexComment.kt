package kr.co.solvemex.office.network.model.ixvomex

import com.google.gson.annotations.SerializedName

/**
 * Every field, including isDisplay and depthNo, stays the raw String from the response and is
 * never parsed into a number or Boolean.
 */
data class ResponseIxvoMexComment(

        @SerializedName("mail_no")
        val mailNo: String,

        @SerializedName("action_date")
        val actionDate: String,

        val content: String,

        @SerializedName("is_display")
        val isDisplay: String,

        @SerializedName("depth_no")
        val depthNo: String,

        @SerializedName("account_no")
        val accountNo: String,

        @SerializedName("user_info_no")
        val userInfoNo: String
)
