package kr.co.solvemex.office.network.model.contact

import com.google.gson.annotations.SerializedName

/**
 * Body that adds a phone number with its type to an existing contact.
 */
data class RequestCreatePhone(
    @SerializedName("contact_id")
    val contactId: String,

    @SerializedName("phone_type")
    val phoneType: String,

    val phone: String
)
