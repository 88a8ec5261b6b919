package kr.co.solvemex.office.network.model.ixvomex

import j7.b_2

/**
 * One shared-mail account the user belongs to; the user's rights on it come as an included
 * "permissions" item (ResponseIxvoMexAccountInclude) with the same account number.
 */
data class ResponseIxvoMexAccount(
    @b_2("mail_id") val mailId: String,
    val name: String,
    @b_2("mail_size") val mailSize: String,
    val order: Int
)
