/*
 * Completes a switch between the month and week calendar when its animation ends. It sizes the
 * bottom sheet for the given position and shows the calendar that matches the target mode while
 * hiding the other. It then clears the vertical-scrolling and animating flags and records the new
 * mode on the fragment.
 */
package app.schedule.ui

import android.animation.Animator
import app.util3.invisibleIfVisible
import app.util3.showIfHidden
import app.calendar.CalendarMode

class CalendarSwitchAnimatorListener(
    private val fragment: ScheduleFragment,
    private val position: Int,
    private val mode: CalendarMode
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.setSheetHeight(position)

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
        // Storing the mode along with clearing isAnimating is what lets ScheduleSheetListener
        // allow sheet scrolling again once week mode is reached.
        fragment.calendarMode = mode
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
