/*
 * Lays out a month as a grid of day cells, seven per row, and draws the month's items as bars
 * stacked in numbered slots below each day's text. bindDays must run first: it reuses or creates
 * the day views, clears the per-bind caches, gives each item a slot, creates the bar views and
 * requests layout. onLayout places the cells, works out once per date how many items overflow, and
 * caches that in dayStates. It then places each bar, or hides it when it would not fit above the
 * day's bottom edge. The view's height is taken from its parent.
 */
package calendar.month

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.calendar2.BaseCalendarView
import app.calendar2.DayView
import app.calendar2.MonthHeaderView
import app.calendar2.WeekHeaderView
import app.calendar3.CalendarDay
import calendar.DayRenderer
import calendar.MonthItemProvider
import app.calendar3.MonthPosition
import decorators.MonthCell
import decorators.MonthSpanCell
import java.time.YearMonth
import decorators.MonthItem
import app.density.DensityUtils
import java.time.LocalDate

@SuppressLint("ViewConstructor")
class CalendarMonthView(
    context: Context,
    private val totalHeight: Int
) : ViewGroup(context) {
    /**
     * Reset by bindDays to days.size / 7 using integer division, so 35 days give 5 rows.
     */
    var weekRows = 6
    lateinit var calendarDays: List<CalendarDay>
    var daySelectedListener: ((CalendarDay) -> Unit)? = null
    private val dayViews = mutableListOf<DayView>()
    private val decoratorViews = mutableListOf<BaseCalendarView<*>>()
    /**
     * Per date, this holds whether it overflows and how many items are hidden. It is filled lazily
     * in onLayout and cleared only by bindDays, so repeated layouts reuse it.
     */
    private val dayStates = mutableMapOf<LocalDate, Pair<Boolean, Int>>()
    /**
     * Per date, this maps each slot number to the item that covers that date.
     */
    private val decoratorsByDate = mutableMapOf<LocalDate, Map<Int, MonthItem<*>>>()
    /**
     * Caches the first layout's text position after each bind, so later bar text checks use the
     * same value.
     */
    private var dayTextOffset: Float? = null
    /**
     * This is 0 until the view has a ViewGroup parent.
     */
    private val currentHeight get() = (parent as? ViewGroup)?.height ?: 0
    private val currentDayViewHeight get() = currentHeight / weekRows
    /**
     * Uses the constructor's totalHeight rather than the parent's current height; totalHeight 600
     * with 6 rows gives 100.
     */
    private val maxDayViewHeight get() = totalHeight / weekRows

    /**
     * Only swaps the styler on the view already bound to an equal day; it does nothing if no view
     * holds that day, and it does not invalidate.
     */
    fun bindDayContent(calendarDay: CalendarDay, dayRenderer: DayRenderer?) {
        val index = dayViews.indexOfFirst { it.day == calendarDay }
        if (index < 0) return
        val dayView = dayViews[index]
        dayRenderer?.let { dayView.setStyler(it) }
    }

    /**
     * Shows [days] (whole weeks) with their cells from [dayRenderer] and lays the month's items
     * from [monthItems] into slots: each item takes the lowest slot that is free on every day it
     * covers, counted from 1.
     */
    fun bindDays(days: List<CalendarDay>, dayRenderer: DayRenderer?, monthItems: MonthItemProvider?) {
        calendarDays = days
        weekRows = days.size / 7
        // Trims surplus views from the end so the views at lower indexes are reused.
        while (dayViews.size > days.size) removeView(dayViews.removeAt(dayViews.size - 1))
        days.forEachIndexed { index, day ->
            val dayView = dayViews.getOrNull(index) ?: DayView(context).also {
                dayViews.add(it)
                addView(it)
            }
            dayView.day = day
            dayRenderer?.let { dayView.setStyler(it) }
            dayView.setOnClickListener { daySelectedListener?.invoke(day) }
            dayView.invalidate()
        }
        // Old bars and caches go before new slots are built; if they were kept, stale items would
        // count toward overflow.
        decoratorViews.forEach { removeView(it) }
        decoratorViews.clear()
        decoratorsByDate.clear()
        dayStates.clear()
        dayTextOffset = null
        // With no current-month day, this returns with the cells bound but no items and no
        // requestLayout call.
        val month = days.firstOrNull { it.position == MonthPosition.CurrentMonth }?.date?.let { YearMonth.from(it) } ?: return
        val slots = mutableMapOf<LocalDate, MutableMap<Int, MonthItem<*>>>()
        monthItems?.getMonthItems(month).orEmpty().forEach { item ->
            val dates = generateSequence(item.startDate) { it.plusDays(1) }.takeWhile { !it.isAfter(item.endDate) }.toList()
            var slot = 1
            // If item A holds slot 1 on days 3 to 5, item B on days 5 to 7 gets slot 2, and item C
            // on days 6 to 8 gets slot 1.
            while (dates.any { slots[it]?.containsKey(slot) == true }) slot++
            dates.forEach { slots.getOrPut(it) { mutableMapOf() }[slot] = item }
            val view: BaseCalendarView<*> = when (item) {
                is MonthSpanCell -> MonthHeaderView(context).apply { decorator = item }
                is MonthCell -> WeekHeaderView(context).apply { decorator = item }
                else -> return@forEach
            }
            view.setYearMonth(month)
            decoratorViews.add(view)
            addView(view)
        }
        decoratorsByDate.putAll(slots)
        requestLayout()
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (dayViews.isEmpty()) return
        // This is the top of slot 1 within a row.
        val day1 = dayViews.first().dayTextPointerY + headerOffset
        if (dayTextOffset == null) dayTextOffset = day1
        // Integer division leaves any leftover pixels unused at the right.
        val itemWidth = width / 7
        val itemHeight = currentDayViewHeight
        // Counts how many slots fit under the text in a full-height row, with the gap added once
        // because the last slot needs none. With max 100, offset 30, item 16 and gap 1:
        // (100-30+1)/17 gives 4.
        val iteration = ((maxDayViewHeight.toFloat() - (dayTextOffset ?: day1) + itemSpacing) / (CalendarMonthView.itemHeight + itemSpacing)).toInt()

        dayViews.forEachIndexed { index, dayView ->
            val date = dayView.day?.date ?: return@forEachIndexed
            val left = (index % 7) * itemWidth
            val top = (index / 7) * itemHeight
            val right = left + itemWidth
            val bottom = top + itemHeight
            // Computed once per date per bind; the guard stops later layouts from changing it.
            if (dayStates[date] == null) {
                val dayDecorators = decoratorsByDate[date]
                val decoratorsCount = dayDecorators?.count() ?: 0
                var accessibleDecoratorsCount =
                    dayDecorators?.filter { it.key <= iteration }?.count() ?: 0
                val biggestDecoratorIndex = dayDecorators?.keys?.maxOf { it } ?: 0
                when {
                    // When items sit above the fitting slots, the last fitting slot is given up
                    // for the overflow label. With a limit of 4 and slots 1 to 6 filled, 4 becomes
                    // 3 and the overflow is 3.
                    biggestDecoratorIndex > iteration -> {
                        val biggestDecorator = dayDecorators?.get(iteration)
                        if (biggestDecorator != null) {
                            accessibleDecoratorsCount--
                        }
                    }
                    // When the highest slot is exactly the limit, it is given up only if some date
                    // in that item's span has an item above the limit that does not cover this
                    // date.
                    biggestDecoratorIndex == iteration -> {
                        val biggestDecorator = dayDecorators?.get(iteration)
                        if (biggestDecorator != null) {
                            val relatedDecorators = decoratorsByDate
                                .filterKeys {
                                    it in biggestDecorator.startDate..biggestDecorator.endDate
                                }
                                .values
                                .flatMap { f -> f.filterKeys { it > iteration }.values }
                                .toSet()
                                .filter { m -> date !in m.startDate..m.endDate }
                            if (relatedDecorators.isNotEmpty()) {
                                accessibleDecoratorsCount--
                            }
                        }
                    }
                }
                val overflowCount = decoratorsCount - accessibleDecoratorsCount
                dayStates[date] = if (accessibleDecoratorsCount < decoratorsCount) {
                    true to overflowCount
                } else {
                    false to 0
                }
            }
            // Reads the cached state, not the values computed in this pass.
            dayView.hasOverflow = dayStates.getValue(date).first
            dayView.overflowCount = dayStates.getValue(date).second
            dayView.layout(left, top, right, bottom)
        }
        decoratorViews.forEach { view ->
            view.decorator?.let { decorator ->
                val startDayIndex = dayViews.indexOfFirst { it.day?.date == decorator.startDate }
                val endDayIndex = dayViews.indexOfFirst { it.day?.date == decorator.endDate }
                // Bars whose start or end day is not in the grid are left where they were.
                if (startDayIndex == -1 || endDayIndex == -1) return@let
                // The slot is looked up on the start date; an item with no slot there is skipped.
                val iteration = decoratorsByDate[decorator.startDate]
                    ?.entries
                    ?.find { it.value == decorator }
                    ?.key ?: return@forEach
                // Slot 3 with item 16 and gap 1 gives an offset of 34.
                val topOffset =
                    (iteration - 1) * (CalendarMonthView.itemHeight.toInt() + itemSpacing)
                val top = day1.toInt() + topOffset
                val textTop = (dayTextOffset?.toInt() ?: 0) + topOffset
                val left = (startDayIndex % 7) * itemWidth
                // The columns come from the start and end indexes, but the row comes only from the
                // start index.
                val right = (endDayIndex % 7 + 1) * itemWidth
                val top2 = top + (startDayIndex / 7) * itemHeight
                val bottom = top2 + CalendarMonthView.itemHeight
                // This is the bar's bottom measured in full-height rows, so visibility does not
                // depend on the parent's current height.
                val textTopBoundary =
                    textTop + (startDayIndex / 7) * maxDayViewHeight + CalendarMonthView.itemHeight
                val dayBottomBoundary =
                    (startDayIndex / 7) * maxDayViewHeight + maxDayViewHeight
                // The first overflowing day in the bar's range lowers the limit by padding plus
                // its label size, so the bar keeps clear of that label.
                val dayBottomBoundaryMaxOverflow =
                    if (startDayIndex <= endDayIndex)
                        (startDayIndex..endDayIndex).firstNotNullOfOrNull { index ->
                            if (dayViews[index].hasOverflow)
                                dayBottomBoundary - (overflowPadding + dayViews[index].overFlowTextSize.toInt())
                            else null
                        } ?: dayBottomBoundary
                    else
                        dayBottomBoundary
                // Once hidden, the bar comes back on a later layout if it fits again.
                if (textTopBoundary < dayBottomBoundaryMaxOverflow) {
                    if (view.visibility == View.GONE)
                        view.visibility = View.VISIBLE
                    view.layout(
                        left, top2.toInt(), right, bottom.toInt()
                    )
                    view.invalidate()
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width comes from the spec; height ignores heightMeasureSpec, and children are not
        // measured here.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(widthSize, currentHeight)
    }

    companion object {
        val itemHeight = DensityUtils.dpToPxFloat(16F)
        private val itemSpacing = DensityUtils.dpToPxFloat(1F).toInt()
        private val headerOffset = DensityUtils.dpToPxFloat(3.5F)
        private val overflowPadding = DensityUtils.dpToPxFloat(4F).toInt()
    }
}
