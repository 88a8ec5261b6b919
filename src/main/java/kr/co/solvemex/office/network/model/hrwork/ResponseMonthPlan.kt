/*
 * Holds a monthly plan response read from JSON, with the same fields, types and JSON keys as
 * ResponseMonthBasis.
 */
package kr.co.solvemex.office.network.model.hrwork

import json.JsonName
import coroutines.core.DialogHolder

data class ResponseMonthPlan(
    @JsonName("holiday_overwork") val holidayOverwork: String,
    @JsonName("total") val total: String,
    @JsonName("work") val work: String,
    @JsonName("kor_holiday_overwork") val korHolidayOverwork: String,
    @JsonName("kor_total") val korTotal: String,
    @JsonName("kor_work") val korWork: String
) {

    /**
     * Makes the same call as ResponseMonthBasis: total, work and holidayOverwork go to
     * DialogHolder.sumOfTimes in that order.
     */
    fun overWorkAndHolidayTime() = DialogHolder.sumOfTimes(total, work, holidayOverwork)
}
