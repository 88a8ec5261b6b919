package kr.co.solvemex.office.network.model.hrtimecheck

import com.google.gson.annotations.SerializedName

/**
 * Body for a non-commute time record; the status type id is sent as work_status_type_id.
 */
data class RequestETCTimeRecord(
    @SerializedName("work_status_type_id")
    val id: String,
    val outside: String,
    @SerializedName("account_key")
    val accountKey: String,
    val key: String
)
