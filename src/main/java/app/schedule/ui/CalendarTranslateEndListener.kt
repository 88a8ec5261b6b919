package app.schedule.ui

import android.animation.Animator
import app.util3.invisibleIfVisible
import app.util3.showIfHidden

class CalendarTranslateEndListener(
    private val fragment: ScheduleFragment,
    private val translationY: Float,
    private val mode: Int
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Sets the final offset directly instead of relying on the last update frame.
        fragment.binding.scheduleCalendar.translationY = translationY

        // mode 1 shows the week calendar instead of the month calendar
        if (mode == 1) {
            fragment.binding.scheduleWeekCalendar.showIfHidden()
            fragment.binding.scheduleCalendar.invisibleIfVisible()
        } else {
            fragment.binding.scheduleWeekCalendar.invisibleIfVisible()
            fragment.binding.scheduleCalendar.showIfHidden()
        }

        fragment.binding.scheduleScrollView.isVerticalScrolling = false
        fragment.scrollEnabled = false
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
