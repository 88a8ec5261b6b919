package kr.co.solvemex.office.network.model.contact

import com.google.gson.annotations.SerializedName

/**
 * Only contactId is required; email, label and name default to null when absent.
 */
data class ResponseContactInclude(
    @SerializedName("contact_id") val contactId: String,
    val email: String? = null,
    val label: String? = null,
    val name: String? = null,
    val content: String?,
    @SerializedName("address_type") val addressType: String?,
    val phone: String?,
    @SerializedName("phone_type") val phoneType: String?,
)
