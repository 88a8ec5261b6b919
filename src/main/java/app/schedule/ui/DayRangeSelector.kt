/*
 * Switches the schedule view to a tapped week day, but only when its date lies within the view
 * model's min–max date range; other taps are ignored.
 */
package app.schedule.ui

import kotlin.jvm.internal.Lambda
import app.calendar3.WeekDay
import app.util3.CalendarUtils

class DayRangeSelector(private val fragment: ScheduleFragment) : Lambda<Unit>(1),
    (WeekDay) -> Unit {
    override fun invoke(day: WeekDay) {
        if (CalendarUtils.getDateRange(
                fragment.viewModel.minDate,
                fragment.viewModel.maxDate
            ).contains(day.date)
        )
            fragment.viewModel.changeViewState(day)
    }
}
