/*
 * Carries a time record tagged with a work status type id, plus the outside value, account key and
 * key.
 */
package kr.co.solvemex.office.network.model.hrtimecheck

import j7.b_2

data class RequestETCTimeRecord(
    @b_2("work_status_type_id")
    val id: String,
    val outside: String,
    @b_2("account_key")
    val accountKey: String,
    val key: String
)
