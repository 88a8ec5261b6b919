/*
 * Sets the schedule pager's starting page on the first layout of the view it listens to. It
 * scrolls, with animation, to the adapter position for the date held in the fragment's view-type
 * data, then stops listening.
 */
package app.schedule.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kr.co.solvemex.office.ui.schedule.adapter.ScheduleBottomSheetAdapter

class PagerLayoutChangeListener(
    private val fragment: ScheduleFragment,
    private val pager: ViewPager2,
    private val adapter : ScheduleBottomSheetAdapter
) : View.OnLayoutChangeListener {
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
        // 한 번만 처리하도록 리스너를 제거한다.
        v.removeOnLayoutChangeListener(this)
        // 선택된 날짜 기준으로 초기화
        val selectedDay = fragment.viewModel.viewTypeData.value
        // With no value yet, the pager stays where it is, and no retry happens because the
        // listener is already removed.
        if(selectedDay != null) {
            pager.setCurrentItem(
                adapter.getPositionOf(
                    selectedDay.date
                ), true
            )
        }
    }
}
