package kr.co.solvemex.office.network.model.hrtimecheck

import com.google.gson.annotations.SerializedName

/**
 * Body for a commute time record; unannotated fields go out under their own names.
 */
data class RequestTimeRecord(
    val type: String,
    val outside: String,
    @SerializedName("account_key")
    val accountKey: String,
    val key: String
)
