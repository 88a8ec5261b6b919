package kr.co.solvemex.office.network.model.hr

import com.google.gson.annotations.SerializedName as b_2

/**
 * The single `account_key` field from the JSON response; it is declared non-null, so the key is
 * expected to be present.
 */
data class ResponseAccountKey(
        @b_2("account_key") val accountKey: String)
