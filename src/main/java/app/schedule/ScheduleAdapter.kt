/*
 * Renders a mixed list in which ResponseSchedule items become schedule rows, LocalDate items
 * become load-more prompts, and anything else becomes an empty row that posts a LoadMoreScroller.
 * getItemViewType maps each item's class to a view type, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills schedule and prompt rows. Date headers depend on list order,
 * because each row compares its start date with the row just above it.
 */
package app.schedule

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.alarm2.ScheduleClickListener
import app.util3.TextUtils2
import app.util3.TextUtils2.highlightKeyword
import app.util.formatDate
import app.util3.getThemeAttr
import grid.GridSpanHelper
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemScheduleBinding
import kr.co.solvemex.office.databinding.ItemScheduleEmptyBinding
import kr.co.solvemex.office.databinding.ItemScheduleMoreRequestBinding
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule
import java.time.LocalDate

/**
 * 일정 목록을 화면에 출력할 어댑터입니다.
 */
class ScheduleAdapter(
    @JvmField val listener: ScheduleListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(ScheduleItemCallback()) {
    /**
     * The type is chosen only by runtime class; any item that is neither a ResponseSchedule nor a
     * LocalDate falls to the third type, which onBindViewHolder leaves unfilled.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is ResponseSchedule -> GridSpanHelper.viewType(2)
            is LocalDate -> GridSpanHelper.viewType(1)
            else -> GridSpanHelper.viewType(3)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            GridSpanHelper.viewType(2) -> (holder as ScheduleViewHolder).apply {
                // getScheduleAt returns null for NO_POSITION or a non-schedule item, and then
                // nothing in the row is rebound.
                getScheduleAt(this@ScheduleAdapter, position)?.also { schedule ->
                    binding.dateHeader.apply {
                        // At position 0 this asks for -1, which equals RecyclerView.NO_POSITION,
                        // so getScheduleAt returns null instead of indexing out of range.
                        val previousSchedule =
                            getScheduleAt(this@ScheduleAdapter, position - 1)
                        visibility = if (listener.isDateGrouped) {
                            // A header shows when the first 10 characters of startDate differ from
                            // those of the row above. For example, three rows on the same day show
                            // a header only above the first of them.
                            if (position == 0 || previousSchedule == null) View.VISIBLE
                            else if (previousSchedule.startDate.substring(0..9) ==
                                schedule.startDate.substring(0..9)
                            ) View.GONE
                            else View.VISIBLE
                        } else {
                            View.GONE
                        }

                        if (visibility == View.VISIBLE) {
                            text = schedule.convertStartDateTime()?.formatDate(
                                context.getString(R.string.format_yyyy_m_d_eeee)
                            )
                        }
                    }

                    binding.scheduleLayout.visibility = View.VISIBLE
                    binding.colorBar.apply {
                        // Only schedules with a colorCode get a tint. The schedule's isShared()
                        // result goes where the palette passes its dark-mode flag.
                        schedule.colorCode?.let { code ->
                            backgroundTintList = ColorStateList.valueOf(context.getThemeAttr(
                                ResponseProject.getColorResId(
                                    context,
                                    code,
                                    schedule.isShared()
                                )
                            ))
                        }
                    }
                    binding.titleText.apply {
                        val filterKey = listener.filterKey
                        // Titles are highlighted with searchKeyword only when filterKey is one of
                        // these two keys; any other key shows the plain title.
                        text = if (filterKey == "filter[word][like]" ||
                            filterKey == "filter[title][like]"
                        ) {
                            schedule.title.highlightKeyword(
                                context,
                                listener.searchKeyword
                            )
                        } else {
                            schedule.title
                        }
                    }
                    binding.dateText.apply {
                        text = schedule.convertDateToString(context)
                        // The repeat icon goes in the right slot. setCompoundDrawables draws a
                        // drawable at its own bounds, so it needs setBounds to its intrinsic size.
                        // A null isRepeat or false passes null, which clears the icon from a
                        // recycled row.
                        setCompoundDrawables(
                            null,
                            null,
                            if (schedule.isRepeat == true) {
                                this.resources.getDrawable(
                                    R.drawable.ic_menu_repeat_20dp,
                                    null,
                                )?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
                            } else null,
                            null
                        )
                    }

                    binding.scheduleLayout.setOnClickListener(
                        ScheduleClickListener(this@ScheduleAdapter, schedule, 2)
                    )
                }
            }
            GridSpanHelper.viewType(1) -> (holder as MoreRequestViewHolder).apply {
                binding.messageText.apply {
                    // The prompt names the LocalDate at this position, formatted with
                    // R.string.date_format_yyyy_m_d.
                    this.setText(
                        context.getString(
                            R.string.str_label_list_load_more,
                            (currentList[position] as LocalDate).formatDate(context.getString(R.string.date_format_yyyy_m_d))
                        )
                    )
                    this.setOnClickListener(DateHeaderClickListener(this@ScheduleAdapter, position))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            GridSpanHelper.viewType(2) -> ScheduleViewHolder(
                ItemScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            GridSpanHelper.viewType(1) -> MoreRequestViewHolder(
                ItemScheduleMoreRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> {
                // The LoadMoreScroller is posted so that it runs later on the main thread rather
                // than during inflation. This happens once per created holder, not on each bind,
                // and only when the parent is a RecyclerView.
                val emptyBinding = ItemScheduleEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                (parent as? RecyclerView)?.also {
                    emptyBinding.root.post(LoadMoreScroller(it, emptyBinding, this))
                }
                EmptyViewHolder(emptyBinding)
            }
        }
    }

    /** The row of the schedule [scheduleId] on [targetDate] (yyyy-MM-dd), or -1. */
    fun getPositionOf(scheduleId: Long, targetDate: String): Int = currentList.indexOfFirst {
        // Both the id and the start-date prefix must match, and the first matching row is
        // returned.
        it is ResponseSchedule && it.id == scheduleId && it.startDate.startsWith(targetDate)
    }

    /**
     * 일정 목록 화면을 제어할 리스너입니다.
     */
    interface ScheduleListener {
        /**
         * Compared with two fixed keys to decide whether titles are highlighted.
         */
        val filterKey: String
        val searchKeyword: String
        val isDateGrouped: Boolean
        fun setLoadingMore(isLoadingMore: Boolean)
        fun onScheduleClick(schedule: ResponseSchedule)
    }

    /**
     * 일정 데이터를 보여줄 뷰홀더입니다.
     *
     * @property binding item_schedule 레이아웃
     */
    class ScheduleViewHolder(val binding: ItemScheduleBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /** Read by the row click listener; reading it only loads this class. */
            const val initMarker = 0
        }

        /**
         * [adapterPosition]에 해당하는 일정을 반환합니다.
         */
        fun getScheduleAt(adapter: ScheduleAdapter, adapterPosition: Int): ResponseSchedule? {
            // Only NO_POSITION is screened; any other index is read from currentList directly.
            if (adapterPosition == RecyclerView.NO_POSITION) return null
            return adapter.currentList[adapterPosition].let {
                when (it) {
                    is ResponseSchedule -> it
                    else -> null
                }
            }
        }
    }

    /**
     * 더 불러오기를 해야 함을 알려 줄 뷰홀더입니다.
     */
    class MoreRequestViewHolder(val binding: ItemScheduleMoreRequestBinding) :
        RecyclerView.ViewHolder(binding.root)

    class EmptyViewHolder(binding: ItemScheduleEmptyBinding): RecyclerView.ViewHolder(binding.root)
}
