package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * Times stay as the raw server strings; this class does no parsing or validation.
 */
data class ResponseOverWorkContent(
    @SerializedName("work_date")
    val workDate: String,
    @SerializedName("start_at")
    val startAt: String,
    @SerializedName("end_at")
    val endAt: String
)
