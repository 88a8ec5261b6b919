/*
 * Marks a date as lying in the previous, current or next month.
 */
package app.calendar3

enum class MonthPosition: CalendarPosition {
    PreviousMonth,
    CurrentMonth,
    NextMonth
}
