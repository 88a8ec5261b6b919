package kr.co.solvemex.office.network.model.ixvomex

import com.google.gson.annotations.SerializedName

/**
 * fileSize is a Long while isCid and uploadDate stay raw Strings; the account_no key maps to
 * accountId.
 */
data class ResponseIxvoMexAttachment(

        @SerializedName("serial_key")
        val serialKey: String,

        @SerializedName("file_name")
        val fileName: String,

        @SerializedName("file_size")
        val fileSize: Long,

        @SerializedName("file_type")
        val fileType: String,

        @SerializedName("is_cid")
        val isCid: String,

        @SerializedName("upload_date")
        val uploadDate: String,

        @SerializedName("account_no")
        val accountId: String
)
