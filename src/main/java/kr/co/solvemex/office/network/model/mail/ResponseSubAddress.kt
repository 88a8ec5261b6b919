package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * Sender address option; isMainAddress marks the primary one.
 */
data class ResponseSubAddress(
    @SerializedName("address_no")
    val addressNo: Long,
    val address: String,
    @SerializedName("is_main_address")
    val isMainAddress: Boolean
)
