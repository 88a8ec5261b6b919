package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * The key is plural, from_addresses, even though the property name is singular.
 */
data class RequestSpamBatch(
    @SerializedName("from_addresses")
    val fromAddress: List<String>
)
