/*
 * Carries a list of sender address strings for a batch spam request.
 */
package kr.co.solvemex.office.network.model.mail

import j7.b_2

data class RequestSpamBatch(
    @b_2("from_addresses")
    val fromAddress: List<String>
)
