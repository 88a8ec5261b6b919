/*
 * Callable handler that takes a lock flag: locking shows the schedule pager, and swipe input on
 * both pagers is turned off while locked and back on when unlocked.
 */
package app.schedule.ui

import app.util3.showIfHidden
import kr.co.solvemex.office.ui.schedule.adapter.ScheduleBottomSheetAdapter

class BottomSheetStateHandler(
    private val fragment: ScheduleFragment
) : (Boolean) -> Unit {
    override fun invoke(isLocked: Boolean) {
        fragment.apply {
            if (isLocked) {
                binding.schedulePager.showIfHidden()
            }
            binding.scheduleCalendar.viewPager.isUserInputEnabled = !isLocked
            binding.schedulePager.isUserInputEnabled = !isLocked
            (binding.schedulePager.adapter as? ScheduleBottomSheetAdapter)?.apply {
                // Passes a payload so every page goes through the adapter's payload-aware
                // rebinding.
                notifyItemRangeChanged(0, itemCount, Any())
            }
        }
    }
}
