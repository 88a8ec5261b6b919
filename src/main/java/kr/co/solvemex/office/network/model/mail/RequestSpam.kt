/*
 * Carries one sender address string for a single spam request.
 */
package kr.co.solvemex.office.network.model.mail

import j7.b_2

data class RequestSpam(
    @b_2("from_address")
    val fromAddress: String
)
