package kr.co.solvemex.office.network.model.contact

import com.google.gson.annotations.SerializedName

/**
 * Body for updating an address; carries no contact ID of its own.
 */
data class RequestUpdateContactAddress(
    val content: String,

    @SerializedName("address_type")
    val addressType: String
)
