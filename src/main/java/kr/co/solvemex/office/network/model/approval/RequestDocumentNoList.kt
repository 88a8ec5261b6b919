package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

/**
 * Holds document numbers; an empty list is not rejected here.
 */
data class RequestDocumentNoList(
    @SerializedName("document_nos")
    val documentNoList: List<Long>,
)
