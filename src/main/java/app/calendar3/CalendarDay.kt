/*
 * Pairs a date with a MonthPosition and implements CalendarDayItem.
 */
package app.calendar3

import java.time.LocalDate

data class CalendarDay(
    override val date: LocalDate,
    override val position: MonthPosition
) : CalendarDayItem
