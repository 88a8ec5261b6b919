/*
 * Carries extra items for the contact given by contactId. Only email, label and name have null
 * defaults.
 */
package kr.co.solvemex.office.network.model.contact

import json.JsonName

data class ResponseContactInclude(
    @JsonName("contact_id") val contactId: String,
    val email: String? = null,
    val label: String? = null,
    val name: String? = null,
    val content: String?,
    @JsonName("address_type") val addressType: String?,
    val phone: String?,
    @JsonName("phone_type") val phoneType: String?,
)
