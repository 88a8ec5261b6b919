/*
 * Turns one CalendarDayItem into the DayCell that displays it.
 */
package calendar

import app.calendar3.CalendarDayItem
import decorators.DayCell

interface DayRenderer {
    fun render(day: CalendarDayItem): DayCell
}
