/*
 * Holds a usable vacation type parsed from JSON, with a Boolean view of its raw time-range flag.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import json.JsonName

/**
 * 사용 가능한 휴가 타입
 */
data class ResponseVacationUsableType(
    @JsonName("type_no") val typeNo: Int,
    @JsonName("type_title") val typeTitle: String,
    @JsonName("allow_time_range_flag") val allowTimeRangeFlag: String,
    @JsonName("time_range_unit") val timeRangeUnit: String
) {
    /**
     * Derived on each read via isYes; not part of equals.
     */
    val isAllowTimeRange: Boolean
        get() = allowTimeRangeFlag.isYes()
}
