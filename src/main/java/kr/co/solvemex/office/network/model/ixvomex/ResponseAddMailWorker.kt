package kr.co.solvemex.office.network.model.ixvomex

import j7.b_2

/**
 * A manager ("worker") set on a shared mail.
 */
data class ResponseAddMailWorker(
    @b_2("mail_no") val mailNo: String,
    @b_2("user_info_no") val userInfoNo: String
)
