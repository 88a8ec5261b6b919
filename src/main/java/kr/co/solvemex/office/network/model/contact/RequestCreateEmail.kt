package kr.co.solvemex.office.network.model.contact

import com.google.gson.annotations.SerializedName

/**
 * Body that adds one email address to an existing contact.
 */
data class RequestCreateEmail(
    @SerializedName("contact_id")
    val contactId: String,

    val email: String
)
