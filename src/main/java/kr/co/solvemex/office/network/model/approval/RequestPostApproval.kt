/*
 * Wraps a list of approval user numbers, annotated with the key approval_user_nos.
 */
package kr.co.solvemex.office.network.model.approval

import j7.b_2

data class RequestPostApproval(
    @b_2("approval_user_nos")
    val approvalUserNos: List<Long>,
)
