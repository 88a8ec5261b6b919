package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName
import coroutines.core.DialogHolder

/**
 * This mirrors ResponseMonthBasis field for field, with the same JSON keys and the same string
 * types.
 */
data class ResponseMonthPlan(
    @SerializedName("holiday_overwork") val holidayOverwork: String,
    @SerializedName("total") val total: String,
    @SerializedName("work") val work: String,
    @SerializedName("kor_holiday_overwork") val korHolidayOverwork: String,
    @SerializedName("kor_total") val korTotal: String,
    @SerializedName("kor_work") val korWork: String
) {

    /**
     * Same sum as ResponseMonthBasis, with total, work and holidayOverwork in the same argument
     * order.
     */
    fun overWorkAndHolidayTime() = DialogHolder.sumOfTimes(total, work, holidayOverwork)
}
