package kr.co.solvemex.office.network.model.hrwork

import app.attendance.PeriodType
import com.google.gson.annotations.SerializedName

/**
 * Remaining days and hours are kept as strings, so any arithmetic on them needs parsing first. The
 * category is decoded straight into PeriodType.
 */
data class ResponseVacationRemainDays(
    @SerializedName("type_no") val typeNo: Int,
    @SerializedName("type_title") val typeTitle: String,
    @SerializedName("category") val category: PeriodType,
    @SerializedName("remain_days") val remainDays: String,
    @SerializedName("remain_hours") val remainHours: String,
)
