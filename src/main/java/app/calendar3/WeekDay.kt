/*
 * Pairs a date with a WeekPosition and implements CalendarDayItem.
 */
package app.calendar3

import java.time.LocalDate

data class WeekDay(
    override val date: LocalDate,
    override val position: WeekPosition
) : CalendarDayItem
