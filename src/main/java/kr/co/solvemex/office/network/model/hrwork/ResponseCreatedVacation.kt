package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * Day and hour counts arrive as strings, so callers must parse them before doing any arithmetic.
 */
data class ResponseCreatedVacation (
    @SerializedName("date") val date: String,
    @SerializedName("content") val content: String,
    @SerializedName("occur_days") val occurDays: String,
    @SerializedName("occur_hours") val occurHours: String,
    @SerializedName("after_days") val afterDays: String,
    @SerializedName("after_hours") val afterHours: String,
    @SerializedName("comment") val comment: String,
)
