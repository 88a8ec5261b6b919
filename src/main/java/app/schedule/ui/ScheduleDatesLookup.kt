package app.schedule.ui

import java.time.LocalDate

/**
 * Gives the marker set for a date, or an empty set when the date has none.
 */
class ScheduleDatesLookup(
    private val fragment: ScheduleFragment,
) : (LocalDate) -> Set<Int> {
    override fun invoke(date: LocalDate): Set<Int> =
        fragment.viewModel.markersByDate[date] ?: emptySet()
}
