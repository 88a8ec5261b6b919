package app.schedule.ui

import app.util3.showIfHidden
import kr.co.solvemex.office.ui.schedule.adapter.ScheduleBottomSheetAdapter

class BottomSheetStateHandler(
    private val fragment: ScheduleFragment
) : (Boolean) -> Unit {
    /**
     * Locking shows the sheet if it is hidden and stops swipes on both the calendar pager and the
     * sheet.
     */
    override fun invoke(isLocked: Boolean) {
        fragment.apply {
            if (isLocked) {
                binding.scheduleBottomSheet.showIfHidden()
            }
            binding.calendarView.viewPager.isUserInputEnabled = !isLocked
            binding.scheduleBottomSheet.isUserInputEnabled = !isLocked
            (binding.scheduleBottomSheet.adapter as? ScheduleBottomSheetAdapter)?.apply {
                // A non-null payload rebinds every item in place, so items can reflect the lock
                // state without a full refresh.
                notifyItemRangeChanged(0, itemCount, Any())
            }
        }
    }
}
