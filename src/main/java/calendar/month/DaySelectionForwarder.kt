/*
 * Passes a chosen day to the adapter's current daySelectedListener, and nothing happens while it
 * is null.
 */
package calendar.month

import app.calendar3.CalendarDay

internal class DaySelectionForwarder(
    private val adapter: CalendarMonthAdapter
) : (CalendarDay) -> Unit {
    override fun invoke(selectedDate: CalendarDay) {
        adapter.daySelectedListener?.invoke(selectedDate)
    }
}
