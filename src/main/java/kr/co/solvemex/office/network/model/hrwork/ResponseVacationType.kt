/*
 * Holds one vacation type parsed from JSON; server flags stay raw strings and only the time-range
 * flag gets a Boolean view.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import json.JsonName

/**
 * 휴가 유형 정보
 */
data class ResponseVacationType(
    @JsonName("id") val id: Int,
    @JsonName("title") val title: String,
    @JsonName("use_regular_days_flag") val useRegularDaysFlag: String,
    @JsonName("use_custom_days_flag") val useCustomDaysFlag: String,
    @JsonName("allow_time_range_flag") val allowTimeRangeFlag: String,
    @JsonName("time_range_unit") val timeRangeUnit: String,
    @JsonName("vacation_category") val vacationCategory: String,
    @JsonName("use_flag") val useFlag: String
) {
    /**
     * Computed on each read via isYes rather than stored, so it stays out of equals and copy.
     */
    val isAllowTimeRange: Boolean
        get() = allowTimeRangeFlag.isYes()
}
