/*
 * Request body giving an address's new content and type; it carries no contact id.
 */
package kr.co.solvemex.office.network.model.contact

import j7.b_2

data class RequestUpdateContactAddress(
    val content: String,

    @b_2("address_type")
    val addressType: String
)
