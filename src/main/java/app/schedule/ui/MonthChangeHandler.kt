/*
 * Reacts to the calendar settling on a month. It always has the fragment load the months around
 * that month. Only during a scroll does it select a day: the fragment's currentDate when the month
 * equals the currentMonth fixed at construction, otherwise the first day of that month.
 */
package app.schedule.ui

import app.calendar3.CalendarDay
import app.calendar3.MonthPosition
import java.time.YearMonth

class MonthChangeHandler(private val fragment: ScheduleFragment, private val currentMonth: YearMonth) : (YearMonth, YearMonth, Boolean) -> Unit {
    override fun invoke(fromMonth: YearMonth, oldMonth: YearMonth, isScrolling: Boolean) {
       fragment.loadMonthsAround(fromMonth)
        if (isScrolling) {
            if (currentMonth == fromMonth) {

                fragment.viewModel.changeViewState(
                    CalendarDay(
                        fragment.currentDate,
                        MonthPosition.CurrentMonth
                    )
                )
            } else {

                fragment.viewModel.changeViewState(
                    CalendarDay(
                        fromMonth.atDay(1),
                        MonthPosition.CurrentMonth
                    )
                )
            }
        }
    }
}
