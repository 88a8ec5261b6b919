/*
 * Prepares the screen when a month/week calendar switch animation starts: it marks the fragment as
 * animating, turns off touch paging on both pagers and makes the month calendar the visible one.
 */
package app.schedule.ui

import android.animation.Animator
import app.util3.invisibleIfVisible
import app.util3.showIfHidden

class CalendarSwitchStartListener(
    private val fragment: ScheduleFragment
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        fragment.isAnimating = true
        val binding = fragment.binding
        binding.scheduleCalendar.viewPager.isUserInputEnabled = false
        binding.schedulePager.setUserInputEnabled(false)
        // The month calendar stays on screen while the animation runs, whatever mode follows.
        binding.scheduleWeekCalendar.invisibleIfVisible()
        binding.scheduleCalendar.showIfHidden()
    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
