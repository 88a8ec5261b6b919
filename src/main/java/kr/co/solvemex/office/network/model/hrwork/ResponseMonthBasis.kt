/*
 * Holds a monthly basis response read from JSON, and each String field takes its value from the
 * key named in its @JsonName annotation.
 */
package kr.co.solvemex.office.network.model.hrwork

import json.JsonName
import coroutines.core.DialogHolder

data class ResponseMonthBasis(
    @JsonName("holiday_overwork") val holidayOverwork: String,
    @JsonName("total") val total: String,
    @JsonName("work") val work: String,
    @JsonName("kor_holiday_overwork") val korHolidayOverwork: String,
    @JsonName("kor_total") val korTotal: String,
    @JsonName("kor_work") val korWork: String
) {

    /**
     * Hands total, work and holidayOverwork, in that order, to DialogHolder.sumOfTimes; the
     * kor-prefixed fields play no part.
     */
    fun overWorkAndHolidayTime() = DialogHolder.sumOfTimes(total, work, holidayOverwork)
}
