/*
 * Wraps a single non-null string, accountKey, in an immutable data class.
 */
package kr.co.solvemex.office.network.model.hr

import j7.b_2

data class ResponseAccountKey(
        @b_2("account_key") val accountKey: String)
