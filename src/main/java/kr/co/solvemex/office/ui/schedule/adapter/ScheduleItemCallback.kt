/*
 * Connects a row's inner ScheduleAdapter to the bottom sheet: clicks go to the owning view
 * holder's listener, the other members return fixed values, and loading-more notices are ignored.
 */
package kr.co.solvemex.office.ui.schedule.adapter

import app.schedule.ScheduleAdapter
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleItemCallback(private val holder: ScheduleBottomSheetAdapter.ScheduleBottomSheetViewHolder) : ScheduleAdapter.ScheduleListener {
    override fun onScheduleClick(schedule: ResponseSchedule) {
        holder.listener.onScheduleClick(schedule)
    }
    override val isDateGrouped: Boolean = false
    override fun setLoadingMore(loadingMore: Boolean) {}
    override val searchKeyword: String = ""
    override val filterKey: String = ""
}
