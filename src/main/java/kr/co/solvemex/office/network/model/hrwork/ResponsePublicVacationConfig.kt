package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * Every flag arrives as a String, not a Boolean. maxTimeRange is the only field that may be null.
 */
data class ResponsePublicVacationConfig(
    @SerializedName("allow_minus_flag") val allowMinusFlag: String,
    @SerializedName("use_calendar_flag") val useCalendarFlag: String,
    @SerializedName("max_time_range") val maxTimeRange: String?,
    @SerializedName("limit_time_range_flag") val limitTimeRangeFlag: String
)
