/*
 * Locks the schedule screen when a calendar animation begins by turning off touch paging on both
 * the calendar pager and the schedule pager.
 */
package app.schedule.ui

import android.animation.Animator

class CalendarAnimationStartListener(private val fragment: ScheduleFragment) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        fragment.binding.scheduleCalendar.viewPager.isUserInputEnabled = false
        fragment.binding.schedulePager.setUserInputEnabled(false)
        // ScheduleSheetListener.isScrollEnabled reads this flag and refuses sheet scrolling while
        // it is set.
        fragment.isAnimating = true
    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
