package kr.co.solvemex.office.network.model.contact

import com.google.gson.annotations.SerializedName

/**
 * Body that adds one address to the contact identified by contactId.
 */
data class RequestCreateContactAddress(
    @SerializedName("contact_id")
    val contactId: String,

    @SerializedName("address_type")
    val addressType: String,

    val content: String
)
