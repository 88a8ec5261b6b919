package calendar.month

import app.util2.Utils
import androidx.viewpager2.widget.ViewPager2
import app.util3.CalendarUtils
import app.date.DateConverter
import kr.co.solvemex.office.ui.views.calendar.monthcalendar.SolvemexCalendarView

/**
 * 뷰 페이저가 한 달에서 다른 달로 변경되면 월 스크롤 리스너가 실행됩니다.
 * 리스너에는 새 월, 이전 월, 사용자가 끌어서 바꿨는지 여부가 전달됩니다.
 */
internal class CalendarPageChangeListener(private val calendarView: SolvemexCalendarView) :
    ViewPager2.OnPageChangeCallback() {

    var dragging = false

    override fun onPageScrollStateChanged(state: Int) {
        // A drag is recorded only while the pager is not fake dragging; the flag holds until
        // the next page callback clears it.
        if (state == ViewPager2.SCROLL_STATE_DRAGGING && !calendarView.viewPager.isFakeDragging) {
            dragging = true
        }
    }

    override fun onPageSelected(position: Int) {
        if (calendarView.initialized) {
            // 첫 페이지 레이아웃이 끝난 뒤에만 리스너에 알립니다.
            val month = Utils.toLocalDate(calendarView.monthCalendarAdapter.getItemId(position))
            // previousPositionOffset still holds the last position here, so it gives the month
            // being left.
            calendarView.monthScrolledListener?.invoke(
                CalendarUtils.toYearMonth(month),
                CalendarUtils.toYearMonth(
                    calendarView.monthCalendarAdapter.getDateAt(calendarView.previousPositionOffset)
                ),
                dragging
            )
        }
        // Runs even before the first layout, so the previous position is always current.
        calendarView.previousPositionOffset = position
        dragging = false
    }
}
