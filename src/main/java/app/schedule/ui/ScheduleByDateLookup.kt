/*
 * Looks up the single schedule the fragment's view model keeps for a date, or null when there is
 * none.
 */
package app.schedule.ui

import java.time.LocalDate
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleByDateLookup(
    private val fragment: ScheduleFragment,
) : (LocalDate) -> ResponseSchedule? {
    override fun invoke(date: LocalDate): ResponseSchedule? =
        fragment.viewModel.scheduleByDate[date]
}
