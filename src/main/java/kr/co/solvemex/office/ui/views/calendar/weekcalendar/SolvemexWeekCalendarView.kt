/*
 * A FrameLayout holding one ViewPager2 whose page adapter is rebuilt on each setup. dayBinder and
 * daySelectedListener are copied onto every new adapter, so they can be set before or after setup.
 * scrollToDate and applySet turn a date into a page index: the number of whole weeks since the
 * adapter's range start. A page-change callback registered once in init serves every adapter.
 */
package kr.co.solvemex.office.ui.views.calendar.weekcalendar

import app.util2.Utils
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.calendar.week.WeekCalendarAdapter
import app.calendar.week.WeekPageChangeListener
import app.calendar3.WeekDay
import app.calendar3.WeekPosition
import app.date.DateConverter
import app.util3.CalendarUtils
import calendar.DayRenderer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The one-week strip of the schedule screen: a pager of weeks from [startDate] to [endDate], each
 * page a row of seven days drawn by [dayBinder].
 */
class SolvemexWeekCalendarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * A view id lets the pager's state be saved and restored with the hierarchy.
     */
    internal val viewPager = ViewPager2(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        id = View.generateViewId()
    }

    /**
     * Until setup runs, the range is just today, with weeks starting on Sunday.
     */
    internal var weekAdapter = WeekCalendarAdapter(LocalDate.now(), LocalDate.now(), DayOfWeek.SUNDAY)
        private set

    var startDate: LocalDate = LocalDate.now()
        private set
    var endDate: LocalDate = LocalDate.now()
        private set

    /**
     * The setter pushes the renderer onto the current adapter and redraws every page. setup copies
     * it onto the next adapter.
     */
    var dayBinder: DayRenderer? = null
        set(value) {
            field = value
            weekAdapter.dayDecorator = value
            weekAdapter.notifyDataSetChanged()
        }

    var daySelectedListener: ((WeekDay) -> Unit)? = null
        set(value) {
            field = value
            // Only stored on the adapter. Pages pick it up when they next bind.
            weekAdapter.daySelectedListener = value
        }

    /** Gets the days of the week scrolled to, and whether the user dragged there. */
    var weekScrolledListener: ((List<WeekDay>, Boolean) -> Unit)? = null

    init {
        addView(viewPager)
        // Registered on the pager, not the adapter, so it keeps working after setup swaps
        // adapters.
        viewPager.registerOnPageChangeCallback(WeekPageChangeListener(this))
    }

    /** Weeks from the one holding [startDate] to the one holding [endDate]. */
    fun setup(startDate: LocalDate, endDate: LocalDate, firstDayOfWeek: DayOfWeek) {
        this.startDate = startDate
        this.endDate = endDate
        // Remembers the first day of the week on screen before the adapter is replaced, so a
        // repeat setup stays on that week. On the first setup there is no adapter, so the view
        // lands on page 0.
        val current = if (viewPager.adapter == null) null else getCurrentWeeklyDates().firstOrNull()?.date
        weekAdapter = WeekCalendarAdapter(startDate, endDate, firstDayOfWeek).also {
            it.dayDecorator = dayBinder
            it.daySelectedListener = daySelectedListener
        }
        viewPager.adapter = weekAdapter
        current?.let { scrollToDate(it, false) }
    }

    fun scrollToDate(date: LocalDate, smoothScroll: Boolean) {
        // Counts whole weeks from the range start. A date 17 days after it gives 2.
        val weeks = ChronoUnit.WEEKS.between(weekAdapter.weekRange.startDate, date).toInt()
        // Dates before the range open the first page, and dates after it open the last page.
        viewPager.setCurrentItem(weeks.coerceIn(0, weekAdapter.itemCount - 1), smoothScroll)
    }

    /** Redraws the cells of [date] in the given positions (all when none is given). */
    fun selectDate(date: LocalDate, vararg position: WeekPosition) {
        // An empty vararg means every WeekPosition.
        val positions = position.ifEmpty { WeekPosition.values() }
        val days = positions.map { WeekDay(date, it) }.toSet()
        // Posted, so it runs after pending layout and any adapter swap already queued on this
        // view.
        post { applySet(this, days) }
    }

    /**
     * The current page's item id is turned into a date by Utils.toLocalDate. That date and the
     * adapter's first day of the week give the list of days.
     */
    fun getCurrentWeeklyDates(): List<WeekDay> = CalendarUtils.getWeekDays(
        Utils.toLocalDate(weekAdapter.getItemId(viewPager.currentItem)),
        weekAdapter.firstDayOfWeek
    )

    companion object {
        /** Redraws the given days on the pages that show them. */
        @JvmStatic
        fun applySet(view: SolvemexWeekCalendarView, days: Set<WeekDay>) {
            val adapter = view.weekAdapter
            days.forEach {
                // The same week count as scrollToDate. Each day is passed as the payload of the
                // change.
                val page = ChronoUnit.WEEKS.between(adapter.weekRange.startDate, it.date).toInt()
                // Days outside the adapter's range are skipped.
                if (page in 0 until adapter.itemCount) adapter.notifyItemChanged(page, it)
            }
        }
    }
}
