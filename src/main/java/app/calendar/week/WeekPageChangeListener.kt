/*
 * Forwards each page change of the week pager to the calendar view's weekScrolledListener as the
 * selected week's days. It also passes a flag telling whether dragging had started. The flag is
 * set when a drag begins and cleared after every selection.
 */
package app.calendar.week

import app.util2.Utils
import androidx.viewpager2.widget.ViewPager2
import app.date.DateConverter
import app.util3.CalendarUtils
import kr.co.solvemex.office.ui.views.calendar.weekcalendar.SolvemexWeekCalendarView

class WeekPageChangeListener(private val weekCalendarView: SolvemexWeekCalendarView) : ViewPager2.OnPageChangeCallback() {

    private var isDragging = false

    override fun onPageScrollStateChanged(state: Int) {
        // 1: the user started dragging the pager
        if (state == 1) {
            isDragging = true
        }
    }

    override fun onPageSelected(position: Int) {
        weekCalendarView.weekScrolledListener?.let { listener ->
            val adapter = weekCalendarView.weekAdapter
            listener(
                CalendarUtils.getWeekDays(
                    Utils.toLocalDate(adapter.getItemId(position)),
                    adapter.firstDayOfWeek
                ),
                isDragging
            )
        }

        isDragging = false
    }
}
