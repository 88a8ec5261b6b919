package calendar.month

import android.view.View
import android.view.ViewGroup
import kr.co.solvemex.office.ui.views.calendar.monthcalendar.SolvemexCalendarView

/**
 * ViewPager의 첫 레이아웃이 끝나면 한 번만 실행됩니다.
 *
 * 리스너를 제거하고, 달력의 최대 높이를 페이지 높이로 설정합니다. 최대 높이가 MATCH_PARENT이면 뷰의 높이를 사용합니다.
 * 그 다음 페이지 높이를 적용합니다.
 */
class CalendarLayoutListener(private val calendarView: SolvemexCalendarView) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so the page height is set only once, from the first layout; later layout
        // passes leave it alone.
        v.removeOnLayoutChangeListener(this)
        calendarView.let {
            // Set before heights are applied; the page change listener reports months only after
            // this flag is true.
            it.initialized = true
            it.monthCalendarAdapter.pageHeight =
                if (it.maxHeight == ViewGroup.LayoutParams.MATCH_PARENT) v.height
                else it.maxHeight
            it.updateCalendar()
        }
    }
}
