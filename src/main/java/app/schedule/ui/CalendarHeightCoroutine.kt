/*
 * Sizes the schedule calendar to the screen height left over by the bottom navigation, legend and
 * top bar. It pushes that height into the calendar view, its container and the day and month
 * binders, and waits for the legend's layout if it is not measured yet.
 */
package app.schedule.ui

import android.view.View
import androidx.core.view.ViewCompat
import app.util3.getScreenSize

internal suspend fun calendarHeightCoroutine(fragment: ScheduleFragment) {
    // Both fall back to 0 when the context or navigation height is missing, which leaves the
    // computed height larger.
    val screenHeight = fragment.context?.getScreenSize()?.height ?: 0
    val bottomNavigationHeight = fragment.getBottomNavigationHeight() ?: 0

    // Measured heights are used only when the legend is laid out and has no pending layout
    // request.
    if (ViewCompat.isLaidOut(fragment.binding.scheduleLegendContainer.root)
        && !fragment.binding.scheduleLegendContainer.root.isLayoutRequested
    )
        fragment.apply {
            // Example: screen 2000, navigation 150, legend 100 and top bar 120 give a max height
            // of 1630.
            maxHeight = screenHeight - bottomNavigationHeight - binding.scheduleLegendContainer.root.height - binding.topNavigationBar.root.height
            binding.scheduleCalendar.maxHeight = maxHeight
            binding.scheduleCalendarContainer.apply {
                layoutParams = layoutParams.apply {
                    height = maxHeight
                }
            }
            dayBinder.baseHeight = maxHeight
            monthBinder.apply {
                baseHeight = maxHeight
            }
        }
    else
        fragment.binding.scheduleLegendContainer.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first, so this sizing runs only once, on the
                // legend's next layout change.
                view.removeOnLayoutChangeListener(this)
                fragment.apply {
                    maxHeight = screenHeight - bottomNavigationHeight - binding.scheduleLegendContainer.root.height - binding.topNavigationBar.root.height
                    binding.scheduleCalendar.maxHeight = maxHeight
                    binding.scheduleCalendarContainer.apply {
                        layoutParams = layoutParams.apply {
                            height = maxHeight
                        }
                    }
                    dayBinder.baseHeight = maxHeight
                    monthBinder.apply {
                        baseHeight = maxHeight
                    }
                }
            }
        })
}
