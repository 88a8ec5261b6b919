/*
 * Turns drags on the schedule's bottom sheet into calendar resizing. On each move it recomputes
 * the sheet height and the month calendar's upward shift from the finger position. On release or
 * cancel it animates both toward the mode returned by getHeightForState. It keeps no state of its
 * own; it reads and writes the fragment's sheetOffset, calendarMode and bound views.
 */
package app.schedule.ui

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.animation.OvershootInterpolator
import app.pickers.VerticalPosition
import app.util3.invisibleIfVisible
import app.util3.showIfHidden
import androidx.recyclerview.widget.RecyclerView

class CalendarTouchHandler(private val fragment: ScheduleFragment) : (MotionEvent, Float, Float, VerticalPosition) -> Unit {
    override fun invoke(event: MotionEvent, offset: Float, sheetOffset: Float, typePosition: VerticalPosition) {
        // Drags do nothing while a calendar animation runs or the schedule list is mid-scroll, so
        // the two gestures don't fight.
        if (fragment.isAnimating) return
        if (fragment.binding.scheduleList.scrollState != RecyclerView.SCROLL_STATE_IDLE) return

        // Finger position relative to the sheet's offset. It is stored in fragment.sheetOffset
        // after every handled event, so the next move can tell whether it changed.
        val position = (event.y - sheetOffset)

        when(event.action) {
            (MotionEvent.ACTION_MOVE) -> {
                // Repeated events at an unchanged position are skipped. While dragging, the month
                // calendar takes the week strip's place.
                if (position != fragment.sheetOffset) {
                    fragment.binding.scheduleWeekCalendar.invisibleIfVisible()
                    fragment.binding.scheduleCalendar.showIfHidden()

                    var calendarPosition = 0
                    // The relative position is added to the current mode's resting height, so the
                    // sheet height follows the finger from that baseline.
                    val newHeight = (fragment.getHeightForMode(fragment.calendarMode) + position).toInt()

                    // The calendar rises by however much newHeight falls short of its height, but
                    // never by more than (selectedWeekIndex - 1) week rows. E.g. with a calendar
                    // of 600 and newHeight 450 the shift is -150; with week index 2 and rows of
                    // 100 the floor is -100, so -100 is used.
                    if (-(fragment.binding.scheduleCalendar.height - newHeight) <= 0) calendarPosition = -(fragment.binding.scheduleCalendar.height - newHeight)
                    if (calendarPosition < -((fragment.getSelectedWeekIndex() - 1) * fragment.weekCalendarHeight)) calendarPosition = -((fragment.getSelectedWeekIndex() - 1) * fragment.weekCalendarHeight)

                    // Mode 1 keeps the calendar unshifted and the sheet no shorter than
                    // collapsedHeight. Mode 2 follows the finger for either typePosition. Mode 3
                    // shifts the calendar and keeps the sheet no taller than collapsedHeight.
                    when (ViewModeMapping.indices[fragment.calendarMode.ordinal]) {
                        1 -> {
                            fragment.binding.scheduleCalendar.translationY = 0f
                            fragment.setSheetHeight(if (newHeight < fragment.collapsedHeight) fragment.collapsedHeight else newHeight)
                        }
                        2 -> {
                            if (typePosition == VerticalPosition.TOP) {
                                fragment.binding.scheduleCalendar.translationY = calendarPosition * 1f
                                fragment.setSheetHeight(newHeight)
                            } else {
                                fragment.binding.scheduleCalendar.translationY = calendarPosition * 1f
                                fragment.setSheetHeight(newHeight)
                            }
                        }
                        3 -> {
                            fragment.binding.scheduleCalendar.translationY = calendarPosition * 1f
                            fragment.setSheetHeight(if (newHeight > fragment.collapsedHeight) fragment.collapsedHeight else newHeight)
                        }
                    }
                }
            }
            (MotionEvent.ACTION_UP), (MotionEvent.ACTION_CANCEL) -> {
                // The target mode depends on typePosition. Only a target mapped to 3 leaves the
                // calendar shifted, by the selected week's row offset; any other target brings it
                // back to 0.
                val finalMode = fragment.getHeightForState(typePosition)
                val targetHeight = fragment.getHeightForMode(finalMode)

                var calendarPosition = 0f
                when (ViewModeMapping.indices[finalMode.ordinal]) {
                    3 -> calendarPosition = -((fragment.let { it.getSelectedWeekIndex() - 1 } * fragment.weekCalendarHeight)) * 1f
                }

                // heightAnimator may be null, hence the safe calls. The calendar animator runs
                // from the current translationY to the target shift, and its end listener receives
                // that shift and the final mode.
                val heightAnimator = fragment.createHeightAnimator(fragment.binding.scheduleCalendarContainer.height, targetHeight, targetMode = finalMode)
                val calendarAnimator = ValueAnimator.ofInt(fragment.binding.scheduleCalendar.translationY.toInt(), calendarPosition.toInt())

                calendarAnimator.addUpdateListener(
                    TranslateUpdateListener(fragment)
                )
                calendarAnimator.addListener(
                    CalendarAnimationStartListener(fragment)
                )
                calendarAnimator.addListener(
                    CalendarTranslateEndListener(fragment, calendarPosition, finalMode)
                )

                calendarAnimator.interpolator = OvershootInterpolator(0.15f)
                calendarAnimator.duration = 500L

                // What starts depends on the mode before release. From a mode mapped to 1 only the
                // height animates, so the calendar animator and its listeners never run.
                when (ViewModeMapping.indices[fragment.calendarMode.ordinal]) {
                    1 -> heightAnimator?.start()
                    2 -> {
                        if (typePosition == VerticalPosition.TOP) {
                            heightAnimator?.start()
                            calendarAnimator.start()
                        } else {
                            heightAnimator?.start()
                            calendarAnimator.start()
                        }
                    }
                    3 -> {
                        heightAnimator?.start()
                        calendarAnimator.start()
                    }
                }
            }
        }
        fragment.sheetOffset = position
    }

    /**
     * Maps calendar mode ordinals 0, 1 and 2 to the case numbers 1, 2 and 3 used in the when
     * blocks above.
     */
    private object ViewModeMapping {

        val indices = intArrayOf(
            1,
            2,
            3
        )
    }
}
