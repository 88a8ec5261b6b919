/*
 * Holds one work detail entry; only includeWork is renamed from include_work, and every other
 * property matches its JSON key.
 */
package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

data class ResponseWorkDataDetail(
    val id: String,
    val time: String,
    val name: String,
    @SerializedName("include_work")
    val includeWork: String,
    val type: String
)
