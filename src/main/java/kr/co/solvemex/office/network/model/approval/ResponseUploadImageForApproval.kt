package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

/** The number the server gives an image uploaded for a document's content. */
data class ResponseUploadImageForApproval(
    @SerializedName("image_no")
    val imageNo: Long
)
