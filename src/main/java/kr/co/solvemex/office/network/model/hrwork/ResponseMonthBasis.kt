package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName
import coroutines.core.DialogHolder

/**
 * Each plain field has a kor_ counterpart mapped from its own JSON key, and all six values are
 * kept as strings.
 */
data class ResponseMonthBasis(
    @SerializedName("holiday_overwork") val holidayOverwork: String,
    @SerializedName("total") val total: String,
    @SerializedName("work") val work: String,
    @SerializedName("kor_holiday_overwork") val korHolidayOverwork: String,
    @SerializedName("kor_total") val korTotal: String,
    @SerializedName("kor_work") val korWork: String
) {

    /**
     * Arguments are passed as total, work, holidayOverwork; keep this order when calling
     * sumOfTimes.
     */
    fun overWorkAndHolidayTime() = DialogHolder.sumOfTimes(total, work, holidayOverwork)
}
