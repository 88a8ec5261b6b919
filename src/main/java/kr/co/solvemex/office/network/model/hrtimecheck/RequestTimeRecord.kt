/*
 * Carries a time record's type, outside value, account key and key, all as strings.
 */
package kr.co.solvemex.office.network.model.hrtimecheck

import j7.b_2

data class RequestTimeRecord(
    val type: String,
    val outside: String,
    @b_2("account_key")
    val accountKey: String,
    val key: String
)
