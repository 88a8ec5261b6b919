package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Result of cancelling all sends; success_count maps to successCount.
 */
data class  ResponseCancelAllSend(
    @SerializedName("success_count")
    val successCount: Int
)
