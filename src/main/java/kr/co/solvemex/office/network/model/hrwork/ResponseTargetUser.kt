/*
 * Target user with office user number, user id and name, under annotated keys.
 */
package kr.co.solvemex.office.network.model.hrwork

import j7.b_2

data class ResponseTargetUser(
    @b_2("office_user_no") val officeUserNo: Int,
    @b_2("user_id") val userId: String,
    @b_2("name") val name: String
)
