/*
 * Shows one row per day from startDate through endDate, each with a date label, an optional
 * holiday label and a nested list of that day's schedules. No row data is kept here: every bind
 * asks ScheduleBottomSheetListener for the day's schedules and holiday. Each view holder builds
 * its inner RecyclerView once, with a ScheduleAdapter whose clicks go back to the listener and a
 * ScheduleTouchListener that decides whether vertical drags stay in the inner list or pass to the
 * parent.
 */
package kr.co.solvemex.office.ui.schedule.adapter

import app.util2.Utils
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.date.DateConverter
import app.schedule.ScheduleAdapter
import app.util3.gone
import app.util3.inCurrentLanguage
import app.util3.show
import app.util3.toLong
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemScheduleWithDateBinding
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleBottomSheetAdapter(
    private val startDate: LocalDate,
    private val endDate: LocalDate,
    private val listener: ScheduleBottomSheetListener,
) : RecyclerView.Adapter<ScheduleBottomSheetAdapter.ScheduleBottomSheetViewHolder>() {

    init {
        setHasStableIds(true)
    }
    
    interface ScheduleBottomSheetListener {
        fun getSchedules(date: LocalDate): List<ResponseSchedule>
        fun getHoliday(date: LocalDate): ResponseSchedule?
        fun onScheduleClick(schedule: ResponseSchedule)
        fun isScrollEnabled(): Boolean
    }

    /**
     * Both ends count, so a startDate of the 1st and an endDate of the 3rd of a month give 2 + 1 =
     * 3 rows.
     */
    override fun getItemCount() = ChronoUnit.DAYS.between(startDate, endDate).toInt() + 1

    /**
     * Position p stands for startDate plus p days; onBindViewHolder turns this id back into a date
     * with Utils.toLocalDate, so the two conversions must agree.
     */
    override fun getItemId(position: Int): Long {
        val targetDate = startDate.plusDays(position.toLong())
        return targetDate.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleBottomSheetViewHolder {
        val binding = ItemScheduleWithDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduleBottomSheetViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ScheduleBottomSheetViewHolder, position: Int) {
        val targetDate = Utils.toLocalDate(getItemId(position))
        val todaySchedules = holder.listener.getSchedules(targetDate)
        val binding = holder.binding

        if (todaySchedules.isEmpty()) {
            binding.itemScheduleRecyclerView.gone()
        } else {
            binding.itemScheduleRecyclerView.show()
        }

        (binding.itemScheduleRecyclerView.adapter as? ScheduleAdapter)?.let { adapter ->
            adapter.submitList(todaySchedules) {
                // Redraws the inner list once the new list has been applied.
                holder.binding.itemScheduleRecyclerView.postInvalidate()
            }
        }

        binding.itemScheduleDate.text = targetDate.inCurrentLanguage(binding.itemScheduleDate.context.getString(R.string.date_format_schedule_sheet))
        val holiday = holder.listener.getHoliday(targetDate)
        // Both holiday branches set every holiday-related view, because a recycled holder may
        // still show the previous day's holiday.
        if (holiday != null) {
            binding.itemScheduleHoliday.text = holiday.title
            binding.itemScheduleHoliday.show()
            binding.itemScheduleHolidayDivider.show()
            binding.itemScheduleDate.setTextColor(binding.itemScheduleDate.context.getColor(R.color.calendar_red))
            binding.itemScheduleHoliday.setTextColor(binding.itemScheduleDate.context.getColor(R.color.calendar_red))
        }

        if (holiday == null) {
            binding.itemScheduleDate.setTextColor(binding.itemScheduleDate.context.getColor(R.color.doc_body_txt))
            binding.itemScheduleHoliday.gone()
            binding.itemScheduleHolidayDivider.gone()
        }

        // This runs after the holiday branches, so a Sunday stays red even when the no-holiday
        // branch has just reset the date color.
        if (targetDate.dayOfWeek == DayOfWeek.SUNDAY) {
            binding.itemScheduleDate.setTextColor(binding.itemScheduleDate.context.getColor(R.color.calendar_red))
        }
        
        if (todaySchedules.isEmpty()) {
            binding.itemScheduleEmptyLayout.show()
        } else {
            binding.itemScheduleEmptyLayout.gone()
        }
    }

    /**
     * Any non-empty payload only scrolls the inner list back to its top and leaves the rest of the
     * row as it is; an empty payload list falls back to a full bind.
     */
    override fun onBindViewHolder(holder: ScheduleBottomSheetViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            holder.binding.itemScheduleRecyclerView.scrollToPosition(0)
        } else {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * This is the inverse of the row mapping: a date 5 days after startDate gives position 5.
     */
    fun getPositionOf(localDate: LocalDate): Int {
        return ChronoUnit.DAYS.between(startDate, localDate).toInt()
    }

    class ScheduleBottomSheetViewHolder(@JvmField val binding: ItemScheduleWithDateBinding, val listener: ScheduleBottomSheetListener) :
        RecyclerView.ViewHolder(binding.root) {

        val context = binding.root.context

        companion object {
            const val VIEW_TYPE = 0
        }

        /**
         * The inner list has no item animations, and its layout manager asks the listener on every
         * scroll check, so scrolling can be switched on and off without rebuilding the row.
         */
        init {
            binding.run {
                itemScheduleRecyclerView.run {
                    setHasFixedSize(true)
                    itemAnimator = null
                    layoutManager = object: LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                        override fun canScrollVertically(): Boolean {
                            return listener.isScrollEnabled()
                        }
                    }
                    val touchSlop = ViewConfiguration.get(this@ScheduleBottomSheetViewHolder.context).scaledTouchSlop
                    addOnItemTouchListener(ScheduleTouchListener(this@ScheduleBottomSheetViewHolder, touchSlop))
                    adapter = ScheduleAdapter(ScheduleItemCallback(this@ScheduleBottomSheetViewHolder))
                }
            }
        }
    }
}
