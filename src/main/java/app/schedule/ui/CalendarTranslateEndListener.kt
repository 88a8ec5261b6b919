/*
 * Settles the month calendar after a vertical translate animation ends. It pins translationY to
 * the given final value and shows the calendar for the given mode while hiding the other. It then
 * clears the vertical-scrolling and animating flags. Unlike CalendarSwitchAnimatorListener, it
 * leaves the fragment's calendarMode and sheet height unchanged.
 */
package app.schedule.ui

import android.animation.Animator
import app.util3.invisibleIfVisible
import app.util3.showIfHidden
import app.calendar.CalendarMode

class CalendarTranslateEndListener(
    private val fragment: ScheduleFragment,
    private val translationY: Float,
    private val mode: CalendarMode
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Writes the final offset directly instead of depending on the last update frame having
        // reached it.
        fragment.binding.scheduleCalendar.translationY = translationY

        // the week mode shows the week calendar instead of the month calendar
        if (mode == CalendarMode.Week) {
            fragment.binding.scheduleWeekCalendar.showIfHidden()
            fragment.binding.scheduleCalendar.invisibleIfVisible()
        } else {
            fragment.binding.scheduleWeekCalendar.invisibleIfVisible()
            fragment.binding.scheduleCalendar.showIfHidden()
        }

        fragment.binding.scheduleInterceptLayout.isVerticalScrolling = false
        fragment.isAnimating = false
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
