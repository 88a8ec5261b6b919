package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Carries one sender address, sent as from_address.
 */
data class RequestSpam(
    @SerializedName("from_address")
    val fromAddress: String
)
