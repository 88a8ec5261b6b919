/*
 * Holds one sender address, its number, and whether it is the main one.
 */
package kr.co.solvemex.office.network.model.mail

import j7.b_2

data class ResponseSubAddress(
    @b_2("address_no")
    val addressNo: Long,
    val address: String,
    @b_2("is_main_address")
    val isMainAddress: Boolean
)
