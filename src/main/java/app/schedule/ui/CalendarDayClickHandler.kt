/*
 * Handles a tap on a day in the month calendar. A tap counts only if the date lies in the view
 * model's min–max range and neither the calendar view nor the fragment is animating or being
 * dragged. A tap in Month mode starts a height animation towards the TOP state. A tap in Collapsed
 * mode on the day already shown starts one towards the BOTTOM state. Either way the view model
 * then switches to the tapped day.
 */
package app.schedule.ui

import kotlin.jvm.internal.Lambda
import app.calendar3.CalendarDay
import app.util3.CalendarUtils
import app.calendar.CalendarMode
import app.pickers.VerticalPosition
import kr.co.solvemex.office.databinding.FragmentScheduleBinding
import kr.co.solvemex.office.ui.views.calendar.monthcalendar.SolvemexCalendarView

class CalendarDayClickHandler(
    private val fragment: ScheduleFragment,
    private val calendarView: SolvemexCalendarView
) : Lambda<Unit>(1),
    (CalendarDay) -> Unit {
    override fun invoke(day: CalendarDay) {
        fragment.viewModel.run {
            // minDate and maxDate here are the view model's, because this runs inside
            // viewModel.run.
            if (CalendarUtils.getDateRange(minDate, maxDate)
                    .contains(day.date) && !calendarView.isAnimating()
            ) {
                // Nothing happens while a calendar animation runs or the container is being dragged, so
                // a drag never doubles as a tap.
                if (!fragment.isAnimating && !fragment.binding.scheduleInterceptLayout.isVerticalScrolling) {
                    // The animation runs from the height of the current mode to the height of the
                    // target.
                    if (fragment.calendarMode == CalendarMode.Month) {
                        fragment.run {
                            val targetMode =
                                getHeightForState(VerticalPosition.TOP)
                            createHeightAnimator(
                                getHeightForMode(calendarMode),
                                getHeightForMode(targetMode),
                                targetMode
                            ).start()
                        }
                    }

                    // Only a second tap on the day already in viewTypeData opens the collapsed
                    // calendar, so a first tap on a new day just selects it.
                    if (fragment.calendarMode == CalendarMode.Collapsed && day == (fragment.viewModel.viewTypeData.value)) {
                        fragment.run {
                            val currentMode = calendarMode
                            val targetMode =
                                getHeightForState(VerticalPosition.BOTTOM)
                            createHeightAnimator(
                                getHeightForMode(currentMode),
                                getHeightForMode(targetMode),
                                targetMode
                            ).start()
                        }

                    }
                    // Runs after any animation has been started, and also when neither mode branch
                    // applied.
                    fragment.viewModel.changeViewState(day)
                }
            }
        }
    }
}
