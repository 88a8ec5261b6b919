/*
 * Shared shape of calendar items: a date plus a CalendarPosition.
 */
package app.calendar3

import java.time.LocalDate

interface CalendarDayItem {
    val date: LocalDate
    val position: CalendarPosition
}
