/*
 * Request body adding one typed address to the contact named by contactId.
 */
package kr.co.solvemex.office.network.model.contact

import j7.b_2

data class RequestCreateContactAddress(
    @b_2("contact_id")
    val contactId: String,

    @b_2("address_type")
    val addressType: String,

    val content: String
)
