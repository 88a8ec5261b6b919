/*
 * When a new week is selected, moves the view to the same weekday in that week, clamped to the
 * allowed range. Nothing happens when the selected flag is false or the list lacks that weekday.
 */
package app.schedule.ui

import kotlin.jvm.internal.Lambda
import java.time.DayOfWeek
import app.calendar3.WeekDay

class WeekSelectionHandler(private val fragment: ScheduleFragment) : Lambda<Unit>(2),
    (List<WeekDay>, Boolean) -> Unit {
    override fun invoke(weeks: List<WeekDay>, selected: Boolean) {
        if (selected) {
            fragment.viewModel.run {

                // Monday is used when no day is being viewed yet.
                val dayOfWeek = viewTypeData.value?.date?.dayOfWeek ?: DayOfWeek.MONDAY
                weeks.find { day ->
                    day.date.dayOfWeek == dayOfWeek
                }?.also {
                    // Clamps into minDate..maxDate. Example: viewing a Wednesday, the new week's
                    // Wednesday falls before minDate, so minDate is used instead; a date after
                    // maxDate becomes maxDate.
                    with(if (it.date < minDate) it.copy(
                        date = minDate
                    ) else it) {
                        if (this.date > maxDate) this.copy(
                            date = maxDate
                        ) else this
                    }.let {
                        changeViewState(it)
                    }
                }
            }
        }
    }


}
