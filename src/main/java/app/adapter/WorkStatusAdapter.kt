/*
 * Lists the work status entries of one day, drawing each WorkStatus variant as a single colored
 * line of text. setItems stores the day and replaces the list, then notifies. Each bind passes the
 * stored day down so start and end times can carry a day-count suffix. Every branch of bind fills
 * work_st_attendance_format with a label, a start, an end and a duration, and each one sets both
 * the text and its color, so a recycled holder keeps nothing from its previous row.
 */
package app.adapter

import androidx.activity.m_2
import app.util3.TextUtils2.parseDate
import app.util3.TextUtils2.decodeOrNull
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.hr.WorkState as WorkStatus
import app.util.AppUtils
import app.util3.TextUtils2
import app.util3.getThemeAttr
import app.util3.TextUtils2.highlightKeyword
import app.util3.TextUtils2.reformatDate
import kotlin.math.abs
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemWorkStatusParticularBinding

class WorkStatusAdapter : RecyclerView.Adapter<WorkStatusAdapter.WorkStatusViewHolder>() {

    /**
     * Changed through setItems, which updates it together with workDate before notifying.
     */
    val items = arrayListOf<WorkStatus>()

    var workDate: String = ""

    class WorkStatusViewHolder(val binding: ItemWorkStatusParticularBinding) :
            RecyclerView.ViewHolder(binding.root) {

        private fun formatWorkDuration(startAt: String, endAt: String) : String {
            // Both times must parse with this pattern; if either one fails, the duration is an
            // empty string.
            val startCalendar = startAt.parseDate("yyyy-MM-dd HH:mm:ss", false)?.let(AppUtils::toCalendar)
                    ?: return ""
            val endCalendar = endAt.parseDate("yyyy-MM-dd HH:mm:ss", false)?.let(AppUtils::toCalendar)
                    ?: return ""

            // gap is start minus end, so it is normally negative. Long division truncates toward
            // zero and abs is applied after it. From 09:00 to 11:30, gap is -9,000,000 ms, giving
            // -2 hours and -150 % 60 = -30 minutes, which show as 2 and 30.
            val gap = startCalendar.timeInMillis - endCalendar.timeInMillis
            val hours = abs(gap / (60 * 60 * 1000))
            val minutes = abs((gap / (60 * 1000)) % 60)

            // The order of cases matters. A whole number of hours, including zero, takes the
            // hours-only format, and anything under an hour takes the minutes-only format. For
            // example, 3 h 0 min gives the hour format and 0 h 45 min gives the minute format.
            return when {
                minutes == 0L -> binding.root.context.getString(R.string.work_hour_format, hours)
                hours == 0L -> binding.root.context.getString(R.string.work_min_format, minutes)
                else -> binding.root.context.getString(R.string.duration_hours_and_minutes, hours, minutes)
            }
        }

        fun bind(item: WorkStatus, workDate: String) {
            when (item) {
                is WorkStatus.VacationState -> {
                    binding.status.apply {
                        setTextColor(context.getColor(R.color.work_status_connector))
                        // Vacation rows show the type title, the start and end times formatted as
                        // HH:mm, and the hours value passed through m_2.b when it is present.
                        val data = item.vacationData
                        text = context.getString(
                                R.string.work_st_attendance_format,
                                data.vacationTypeTitle,
                                data.startTime.decodeOrNull()?.formatWithDays("HH:mm"),
                                data.endTime.decodeOrNull()?.formatWithDays("HH:mm"),
                                data.hours?.let { m_2.b(it) }
                        )
                    }
                }
                is WorkStatus.ExtraWorkTimeState -> {
                    binding.status.apply {
                        val data = item.extraWorkTimeData
                        setTextColor(context.getColor(R.color.late_color))

                        // A time that does not reformat becomes an empty string rather than
                        // failing the row.
                        val start =
                                data.startAt.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm", false) ?: ""
                        val end = data.endAt.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm", false) ?: ""
                        val workDuration = formatWorkDuration(data.startAt, data.endAt)

                        text = context.getString(
                                R.string.work_st_attendance_format,
                                data.workStatusTypeName,
                                TextUtils2.appendCountSuffix(start, data.countOverDaysForStartAt(workDate)),
                                TextUtils2.appendCountSuffix(end, data.countOverDaysForEndAt(workDate)),
                                workDuration
                        )
                    }
                }
                is WorkStatus.HolidayExtraWorkState -> {
                    binding.status.apply {
                        val data = item.holidayExtraWorkData
                        setTextColor(context.getColor(R.color.late_color))

                        val start =
                                data.startAt.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm", false) ?: ""
                        val end = data.endAt.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm", false) ?: ""
                        val workDuration = formatWorkDuration(data.startAt, data.endAt)

                        // Holiday extra work uses the vacation_extra_working label instead of a
                        // name taken from the data.
                        text = context.getString(
                                R.string.work_st_attendance_format,
                                context.getString(R.string.vacation_extra_working),
                                TextUtils2.appendCountSuffix(start, data.countOverDaysForStartAt(workDate)),
                                TextUtils2.appendCountSuffix(end, data.countOverDaysForEndAt(workDate)),
                                workDuration
                        )
                    }
                }
                is WorkStatus.OverworkState -> {
                    binding.status.apply {
                        val data = item.overworkData
                        // Overwork differs from holiday extra work only in its color; it uses the
                        // same label, times and duration.
                        setTextColor(context.getColor(R.color.overwork_color))

                        val start =
                                data.startAt.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm", false) ?: ""
                        val end = data.endAt.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm", false) ?: ""
                        val workDuration = formatWorkDuration(data.startAt, data.endAt)

                        text = context.getString(
                                R.string.work_st_attendance_format,
                                context.getString(R.string.vacation_extra_working),
                                TextUtils2.appendCountSuffix(start, data.countOverDaysForStartAt(workDate)),
                                TextUtils2.appendCountSuffix(end, data.countOverDaysForEndAt(workDate)),
                                workDuration
                        )
                    }
                }
                is WorkStatus.EmptyState -> {
                    binding.status.apply {
                        setTextColor(context.getColor(R.color.late_color))
                        val startWorkState = context.getString(R.string.start_work_state)
                        val absence = context.getString(R.string.absence)
                        // The absence word is highlighted inside the start-work string.
                        text = startWorkState.highlightKeyword(
                                context, absence, context.getThemeAttr(R.color.colorAccent)
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(p: ViewGroup, viewType: Int): WorkStatusViewHolder =
            WorkStatusViewHolder(
                    ItemWorkStatusParticularBinding.inflate(
                            LayoutInflater.from(p.context),
                            p,
                            false
                    )
            )

    /** Shows [items] for the day [workDate]. */
    fun setItems(workDate: String, items: List<WorkStatus>) {
        // workDate is set before notifying so that every rebind sees the new day.
        this.workDate = workDate
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: WorkStatusViewHolder, position: Int) {
        // Passes the adapter's current workDate with each item, not a value fixed when the holder
        // was created.
        holder.bind(items[position], workDate)
    }

}
