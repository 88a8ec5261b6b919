package kr.co.solvemex.office.network.model.hrwork

import app.util3.TextUtils2
import com.google.gson.annotations.SerializedName

/**
 * 휴가 유형 정보
 */
data class ResponseVacationType(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("use_regular_days_flag") val useRegularDaysFlag: String,
    @SerializedName("use_custom_days_flag") val useCustomDaysFlag: String,
    @SerializedName("allow_time_range_flag") val allowTimeRangeFlag: String,
    @SerializedName("time_range_unit") val timeRangeUnit: String,
    @SerializedName("vacation_category") val vacationCategory: String,
    @SerializedName("use_flag") val useFlag: String
) {
    /**
     * Derived from allowTimeRangeFlag through TextUtils2.isYes, so the raw flag string is kept as
     * received and only this getter interprets it. Read timeRangeUnit only when this is true.
     */
    val isAllowTimeRange: Boolean
        get() = TextUtils2.isYes(allowTimeRangeFlag)
}
