/*
 * Carries one read flag to set on a single mail's status.
 */
package kr.co.solvemex.office.network.model.mail

import j7.b_2

data class RequestMailReadStatus(
    @b_2("is_read")
    val isRead: Boolean
)
