/*
 * Classifies a day as weekday, closed day or holiday, each with a title resource and a private
 * numeric code of 0, 1 or 2.
 */
package app.attendance

import kr.co.solvemex.office.R

enum class DayType(private val code: Int) {
    WEEK_DAY(0),
    CLOSED_DAY(1),
    HOLIDAY(2);

    /**
     * True for CLOSED_DAY and HOLIDAY.
     */
    val isNotWeekDay get() = this != WEEK_DAY

    fun getTitleResourceId(): Int =
        when (this) {
            WEEK_DAY -> R.string.work_date
            CLOSED_DAY -> R.string.day_off
            HOLIDAY -> R.string.holiday
        }

    companion object
}
