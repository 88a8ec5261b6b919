/*
 * Holds a payment token, its expiry time as unparsed text, and office and office-user numbers.
 */
package kr.co.solvemex.office.network.model.pay

import j7.b_2

data class ResponsePaymentToken(
    @b_2("expiry_time")
    val expiryTime: String,
    @b_2("office_no")
    val officeNo: Int,
    @b_2("office_user_no")
    val officeUserNo: Int,
    @b_2("token")
    val token: String
)
