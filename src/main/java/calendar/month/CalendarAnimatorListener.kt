package calendar.month

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import kr.co.solvemex.office.ui.views.calendar.monthcalendar.SolvemexCalendarView

/**
 * Turns off user input on the calendar's pager and fake-drags [viewPager] while an animation plays.
 * When the animation ends, user input is turned back on and the fake drag is ended.
 *
 * @property calendarView The calendar view whose pager ignores user input during the animation.
 * @property viewPager The view pager that is fake-dragged during the animation.
 */
internal class CalendarAnimatorListener(
  private val calendarView: SolvemexCalendarView,
  private val viewPager: ViewPager2
) : Animator.AnimatorListener {

  /**
   * User input is turned off before the fake drag starts, so a touch drag cannot run alongside the
   * drag this animation drives.
   */
  override fun onAnimationStart(animation: Animator) {
    calendarView.viewPager.isUserInputEnabled = false
    viewPager.beginFakeDrag()
  }

  override fun onAnimationEnd(animation: Animator) {
    calendarView.viewPager.isUserInputEnabled = true
    viewPager.endFakeDrag()
  }

  /**
   * Left empty: an Android animator that is cancelled still calls onAnimationEnd, which turns
   * input back on and ends the fake drag.
   */
  override fun onAnimationCancel(animation: Animator) {
  }

  override fun onAnimationRepeat(animation: Animator) {
  }
}
