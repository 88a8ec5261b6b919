/*
 * Carries one member's user info number, which is non-null and tagged with the key user_info_no.
 */
package kr.co.solvemex.office.network.model.ixvomex

import j7.b_2

data class ResponseIxvoMexMember(
    @b_2("user_info_no") val userInfoNo: Long
)
