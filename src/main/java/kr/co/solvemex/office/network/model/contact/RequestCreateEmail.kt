/*
 * Request body adding one email address to the contact named by contactId.
 */
package kr.co.solvemex.office.network.model.contact

import j7.b_2

data class RequestCreateEmail(
    @b_2("contact_id")
    val contactId: String,

    val email: String
)
