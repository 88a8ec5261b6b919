package kr.co.solvemex.office.network.model.ixvomex

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other share-mail models, accountNo here is a Long, not a String.
 */
data class ResponseIxvoMexAccountSetting(

        @SerializedName("return_path")
        val returnPath: String,

        @SerializedName("sender_name")
        val senderName: String,

        @SerializedName("account_no")
        val accountNo: Long
)
