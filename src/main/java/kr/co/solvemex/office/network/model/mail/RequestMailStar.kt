/*
 * Carries one boolean starred flag to set on a single mail.
 */
package kr.co.solvemex.office.network.model.mail

import j7.b_2

data class RequestMailStar(
    @b_2("is_starred")
    val isStar: Boolean
)
