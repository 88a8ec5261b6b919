/*
 * Pairs one read flag with the list of mail numbers it applies to.
 */
package kr.co.solvemex.office.network.model.mail

import j7.b_2

data class RequestMailReadStatusBatch(
    @b_2("is_read")
    val isRead: Boolean,
    @b_2("no_list")
    val noList: List<String>
)
