/*
 * Pairs an approval requester's own number with the office user number it refers to.
 */
package kr.co.solvemex.office.network.model.mail

import j7.b_2

data class ResponseApprovalRequester(
    val no: Long,
    @b_2("office_user_no") val officeUserNo: Long
)
