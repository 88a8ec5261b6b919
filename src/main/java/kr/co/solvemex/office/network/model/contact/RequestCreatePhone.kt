/*
 * Request body adding one phone number and its type to the contact named by contactId.
 */
package kr.co.solvemex.office.network.model.contact

import j7.b_2

data class RequestCreatePhone(
    @b_2("contact_id")
    val contactId: String,

    @b_2("phone_type")
    val phoneType: String,

    val phone: String
)
