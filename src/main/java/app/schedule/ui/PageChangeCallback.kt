/*
 * Moves the calendar to follow the bottom-sheet pager when the user swipes it. A drag sets a flag.
 * The next page selection, if flagged, turns that page's item id into a date and asks the view
 * model to show that day, so page changes made in code are not sent back.
 */
package app.schedule.ui

import app.util2.Utils
import androidx.viewpager2.widget.ViewPager2
import app.calendar3.CalendarDay
import app.calendar3.MonthPosition
import app.date.DateConverter
import kr.co.solvemex.office.ui.schedule.adapter.ScheduleBottomSheetAdapter

class PageChangeCallback(
    private val fragment: ScheduleFragment,
    private val adapter: ScheduleBottomSheetAdapter
) : ViewPager2.OnPageChangeCallback() {

    private var dragging = false

    override fun onPageSelected(position: Int) {
        if (dragging) {
            val date = Utils.toLocalDate(adapter.getItemId(position))
            fragment.viewModel.changeViewState(CalendarDay(date, MonthPosition.CurrentMonth))
        }
        // Cleared on every selection, so a later change made in code is not mistaken for a swipe.
        dragging = false
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            dragging = true
        }
    }
}
