package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName
import coroutines.core.DialogHolder

/**
 * Gson fills fields by reflection, so Kotlin non-null types are not enforced; a missing
 * "month_basis" or "month_plan" still arrives as null.
 */
data class ResponseCalculatePlan(
    @SerializedName("month_basis") val monthBasis: TimeData,
    @SerializedName("month_plan") val monthPlan: TimeData,
    @SerializedName("week_1") val week1: TimeData?,
    @SerializedName("week_2") val week2: TimeData?,
    @SerializedName("week_3") val week3: TimeData?,
    @SerializedName("week_4") val week4: TimeData?,
    @SerializedName("week_5") val week5: TimeData?
) {
    /**
     * All durations arrive as strings, not numbers, so adding them goes through
     * DialogHolder.sumOfTimes rather than arithmetic.
     */
    data class TimeData(
        val work: String,
        val overwork: String,
        val holiday: String,
        @SerializedName("holiday_overwork") val holidayOverwork: String,
        val total: String
    ) {
        // Combines overwork, holiday and holiday overwork into one time value
        fun overWorkAndHolidayTime(): String {
            // The argument order is overwork, holiday, holiday overwork; total and work are left
            // out of this sum.
            return DialogHolder.sumOfTimes(overwork, holiday, holidayOverwork)
        }
    }
}
