package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

/** An image uploaded into a document's content. */
data class ResponseImageInContent(
    val id: Long,
    @SerializedName("document_no")
    val documentNo: Long? = null
)
