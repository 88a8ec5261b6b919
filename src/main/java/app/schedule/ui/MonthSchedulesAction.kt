/*
 * Files one month's loaded schedules and holidays into the view model's lookup maps, then
 * publishes the month. Each schedule is added to the per-date set for each date returned for its
 * span. Holidays go into a single-entry-per-date map, and the raw list is cached by month.
 * monthData is set last, so observers see maps that are already filled.
 */
package app.schedule.ui

import app.util3.CalendarUtils
import java.time.YearMonth
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule
import kr.co.solvemex.office.ui.schedule.ScheduleViewModel

class MonthSchedulesAction(
    private val viewModel: ScheduleViewModel,
    private val month: YearMonth
) : (List<ResponseSchedule>, List<ResponseSchedule>) -> Unit {

    override fun invoke(monthSchedules: List<ResponseSchedule>, holidays: List<ResponseSchedule>) {
        monthSchedules.forEach { schedule ->
            val startDate = schedule.convertStartDateTime() ?: return@forEach
            val endDate = schedule.convertEndDateTime() ?: return@forEach
            // A schedule that ends before it starts is filed only under its start date; for
            // example, a start on the 3rd with an end on the 2nd lands on the 3rd alone.
            if (startDate > endDate) {
                // LinkedHashSet keeps insertion order and drops a second add of an equal schedule
                // on the same day.
                viewModel.schedulesByDate.getOrPut(startDate.toLocalDate()) { LinkedHashSet() }.add(schedule)
            } else {
                CalendarUtils.getDatesBetween(startDate, endDate).forEach {
                    viewModel.schedulesByDate.getOrPut(it.toLocalDate()) {
                        LinkedHashSet()
                    }.add(schedule)
                }
            }
        }
        holidays.forEach {
            // Only entries flagged as holidays are kept, and a later holiday on the same date
            // replaces an earlier one.
            if (!it.isHoliday) return@forEach
            val date = it.convertStartDate() ?: return@forEach
            viewModel.scheduleByDate[date] = it
        }
        viewModel.schedulesByMonth[month] = monthSchedules
        viewModel.monthData.value = month to monthSchedules
    }
}
