/*
 * Holds a memo and an optional list of mail number strings, which defaults to null.
 */
package kr.co.solvemex.office.network.model.mail

import j7.b_2

data class RequestMailApproval(
    val memo: String,
    @b_2("no_list") val noList: List<String>? = null
)
