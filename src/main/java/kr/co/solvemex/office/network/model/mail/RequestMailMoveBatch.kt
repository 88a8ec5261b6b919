/*
 * Pairs one target mailbox id with every mail number moved there.
 */
package kr.co.solvemex.office.network.model.mail

import j7.b_2

data class RequestMailMoveBatch(
    @b_2("mailbox_id") val mailBoxId: String,
    @b_2("no_list")
    val noList: List<String>
)
