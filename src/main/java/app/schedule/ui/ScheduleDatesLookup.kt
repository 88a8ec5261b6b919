/*
 * Returns the schedules the fragment's view model keeps for a date, or an empty set when the date
 * has no entry.
 */
package app.schedule.ui

import java.time.LocalDate
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleDatesLookup(
    private val fragment: ScheduleFragment,
) : (LocalDate) -> Set<ResponseSchedule> {
    override fun invoke(date: LocalDate): Set<ResponseSchedule> =
        fragment.viewModel.schedulesByDate[date] ?: emptySet()
}
