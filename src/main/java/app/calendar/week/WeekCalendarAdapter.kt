/*
 * Supplies one item per week between two dates, each drawn as a WeekRowView of DayView children.
 * The constructor widens the span to whole weeks starting on firstDayOfWeek. Each position's
 * stable id comes from its week's start date, and binding turns that id back into a date to ask
 * CalendarUtils for the week's days. Day clicks pass from the row, through the view holder, to
 * daySelectedListener.
 */
package app.calendar.week

import app.util3.toLong
import app.util2.Utils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.calendar2.DayView
import app.calendar3.WeekDateRange
import app.calendar3.WeekDay
import calendar.DayRenderer
import app.util3.CalendarUtils
import app.date.DateConverter
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit

internal class WeekCalendarAdapter(
    startDate: LocalDate,
    endDate: LocalDate,
    var firstDayOfWeek: DayOfWeek
) : RecyclerView.Adapter<WeekCalendarAdapter.WeekViewHolder>() {

    internal var weekRange: WeekDateRange
    private var weekCount: Int = 0

    var daySelectedListener: ((WeekDay) -> Unit)? = null
    var dayDecorator: DayRenderer? = null

    init {
        weekRange = computeWeekRange(startDate, endDate, firstDayOfWeek)
        // The widened range spans 7n+6 days, so WEEKS.between gives n and the +1 counts the last
        // week; a two-week range gives 1 + 1 = 2 items.
        weekCount = ChronoUnit.WEEKS.between(weekRange.startDate, weekRange.endDate).toInt() + 1

        setHasStableIds(true)
    }

    override fun getItemCount(): Int = weekCount

    /**
     * The id is derived only from the week's start date, so it stays fixed for that week; binding
     * and WeekPageChangeListener decode it with Utils.toLocalDate.
     */
    override fun getItemId(position: Int): Long {
        val weekStart = weekRange.startDate.plusWeeks(position.toLong())
        return weekStart.toLong()
    }

    override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
        val stableId = getItemId(position)
        val weekDays = CalendarUtils.getWeekDays(Utils.toLocalDate(stableId), firstDayOfWeek)
        val dayDecorator = dayDecorator
        val rowView = holder.dayRowView

        rowView.weekDays = weekDays

        // Day views are only added, never removed, so a recycled row rebinds its existing views.
        for ((index, weekDay) in weekDays.withIndex()) {
            // reuse an existing day view or create one for this position
            (if (index < rowView.dayViews.size) {
                rowView.dayViews[index]
            } else {
                DayView(rowView.context).apply {
                    rowView.dayViews.add(this)
                    rowView.addView(this)
                }
            }).apply {
                day = weekDay
                postInvalidate()
                setVisibility(0)
                // This runs after day is set because applyDayStyle finds the view by matching its
                // day.
                if (dayDecorator != null) rowView.applyDayStyle(weekDay, dayDecorator)
                setOnClickListener { rowView.daySelectedListener?.invoke(weekDay) }
            }
        }
    }

    override fun onBindViewHolder(
        holder: WeekViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty list means a full rebind; otherwise only WeekDay payloads restyle their day,
        // and only when a decorator is set.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                if (payload is WeekDay) {
                    val dayDecorator = dayDecorator ?: continue
                    holder.dayRowView.applyDayStyle(payload, dayDecorator)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder = WeekViewHolder(
        dayRowView = WeekRowView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        },
        onDaySelected = { day: WeekDay ->
            daySelectedListener?.invoke(day)
        })

    internal fun computeWeekRange(startDate: LocalDate, endDate: LocalDate, firstDayOfWeek: DayOfWeek): WeekDateRange {
        val startDateFirstDayOfWeek = startDate.dayOfWeek
        // Steps back to the nearest firstDayOfWeek on or before startDate: a Wednesday (3) with
        // Monday (1) first gives (3 - 1 + 7) % 7 = 2 days back.
        val daysUntilStartOfWeek = (startDateFirstDayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val startDateFirstDayOfWeekBefore = startDate.minusDays(daysUntilStartOfWeek.toLong())
        // Truncated weeks put the end on the week holding endDate, plus six days: Wednesday start,
        // Saturday ten days later gives Monday, 12 days is 1 week, ending on the Sunday after.
        val weeksBetween = ChronoUnit.WEEKS.between(startDateFirstDayOfWeekBefore, endDate).toInt()
        val endDateAfterWeek = startDateFirstDayOfWeekBefore.plusWeeks(weeksBetween.toLong())
        val finalEndDate = endDateAfterWeek.plusDays(6L)

        return WeekDateRange(startDateFirstDayOfWeekBefore, finalEndDate)
    }

    internal class WeekViewHolder(
        val dayRowView: WeekRowView,
        val onDaySelected: (WeekDay) -> Unit
    ) : RecyclerView.ViewHolder(dayRowView) {
        init {
            dayRowView.daySelectedListener = { day ->
                onDaySelected(day)
            }
        }
    }

}
