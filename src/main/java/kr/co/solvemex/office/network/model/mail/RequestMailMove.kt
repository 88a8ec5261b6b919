/*
 * Carries the target mailbox id string for moving a single mail.
 */
package kr.co.solvemex.office.network.model.mail

import j7.b_2

data class RequestMailMove (
    @b_2("mailbox_id")
    val mailBoxId: String
)
