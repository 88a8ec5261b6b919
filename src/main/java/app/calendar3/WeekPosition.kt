/*
 * The three CalendarPosition values that WeekDay items carry: InDate, RangeDate and OutDate.
 */
package app.calendar3

enum class WeekPosition: CalendarPosition {
    InDate,
    RangeDate,
    OutDate
}
