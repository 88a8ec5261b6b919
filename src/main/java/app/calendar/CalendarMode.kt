/*
 * Plain enum with no fields; callers switch on its three states.
 */
package app.calendar

/** The schedule calendar's heights: the whole month, five week rows, or the week strip. */
enum class CalendarMode {
    Month,
    Collapsed,
    Week
}
