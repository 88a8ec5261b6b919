/*
 * Moves the month calendar vertically on each animation frame; the animator must produce Int
 * values, or the cast throws ClassCastException.
 */
package app.schedule.ui

import android.animation.ValueAnimator

class TranslateUpdateListener(private val fragment: ScheduleFragment) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.binding.scheduleCalendar.translationY = (animation.animatedValue as Int).toFloat()
    }
}
