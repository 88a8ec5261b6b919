/*
 * Holds public vacation settings; the flags are strings, and only maxTimeRange may be null.
 */
package kr.co.solvemex.office.network.model.hrwork

import j7.b_2

data class ResponsePublicVacationConfig(
    @b_2("allow_minus_flag") val allowMinusFlag: String,
    @b_2("use_calendar_flag") val useCalendarFlag: String,
    @b_2("max_time_range") val maxTimeRange: String?,
    @b_2("limit_time_range_flag") val limitTimeRangeFlag: String
)
