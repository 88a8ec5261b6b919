/*
 * Month calendar that hosts one ViewPager2 showing one page per month from startMonth to endMonth,
 * drawn by a CalendarMonthAdapter. Month binders, day binders, the selection listener and the
 * height are pushed into that adapter. Changes go through updateCalendar, which reassigns the
 * adapter while keeping the layout manager's saved scroll state. refreshDays and notifyMonth take
 * a month's page index as its distance in months from the adapter's startMonth. The adapter, the
 * inner RecyclerView and its layout manager are reached through getters that throw until the pager
 * is ready.
 */
package kr.co.solvemex.office.ui.views.calendar.monthcalendar

import app.util2.Utils
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.date.DateConverter
import app.util3.CalendarUtils
import app.calendar3.CalendarDay
import app.calendar3.MonthPosition
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import kotlin.jvm.internal.Ref
import calendar.DayRenderer
import calendar.MonthItemProvider
import calendar.month.CalendarAnimatorListener
import calendar.month.CalendarLayoutListener
import calendar.month.CalendarMonthAdapter
import calendar.month.CalendarPageChangeListener
import calendarpager.ScrollUpdateListener

class SolvemexCalendarView : ViewGroup {

    internal val viewPager: ViewPager2

    /**
     * Default range used for the constructor's adapter until setup replaces it.
     */
    var startMonth: YearMonth = YearMonth.of(1970, 1)
        private set
    var endMonth: YearMonth = YearMonth.now().plusMonths(200)
        private set
    var firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
        private set
    internal var previousPositionOffset: Int = 0
    /**
     * Set true by the constructor when the view is already laid out; while false, a new maxHeight
     * is stored but not sent to the adapter.
     */
    internal var initialized: Boolean = false

    /**
     * These getters throw instead of returning null, with a message pointing to
     * calendarReadyListener, so calling them before the pager has its adapter and inner
     * RecyclerView fails at once.
     */
    private val layoutManager: LinearLayoutManager
        get() = recyclerView.layoutManager as? LinearLayoutManager ?:
        throw RuntimeException("캘린더가 아직 준비되지 않았습니다. [calendarReadyListener] 를 사용해주세요.")

    internal val monthCalendarAdapter: CalendarMonthAdapter
        get() = viewPager.adapter as? CalendarMonthAdapter ?:
        throw RuntimeException("캘린더가 아직 준비되지 않았습니다. [calendarReadyListener] 를 사용해주세요.")

    private val recyclerView: RecyclerView
        get() = viewPager.getChildAt(0) as? RecyclerView ?:
        throw RuntimeException("캘린더가 아직 준비되지 않았습니다. [calendarReadyListener] 를 사용해주세요.")

    /**
     * The adapter is only touched once the pager has one. A null binder is stored but leaves the
     * adapter's previous dateRanges in place, and the calendar is still rebuilt.
     */
    var monthBinder: MonthItemProvider? = null
        set(b) {
            field = b
            if (viewPager.adapter != null) {
                b?.let {
                    monthCalendarAdapter.dateRanges = it
                }
                updateCalendar()
            }
        }

    /**
     * Same pattern as monthBinder: a non-null binder becomes the adapter's selection, and the
     * calendar is rebuilt either way.
     */
    var dayBinder: DayRenderer? = null
        set(b) {
            field = b
            if (viewPager.adapter != null) {
                b?.let {
                    monthCalendarAdapter.selection = it
                }
                updateCalendar()
            }
        }

    var monthScrolledListener: ((YearMonth, YearMonth, Boolean) -> Unit)? = null

    /**
     * The adapter gets a lambda that reads this property when a day is picked, so setting null
     * later silences it. This setter uses the throwing adapter getter.
     */
    var daySelectedListener: ((CalendarDay) -> Unit)? = null
        set(b) {
            field = b
            monthCalendarAdapter.daySelectedListener = { day ->
                daySelectedListener?.invoke(day)
            }
        }

    /**
     * -1 means no fixed height; in that case the constructor uses the view's own height as the
     * page height.
     */
    var maxHeight: Int = -1
        set(b) {
            field = b
            if (initialized) {
                monthCalendarAdapter.pageHeight = b
                updateCalendar()
            }
        }


    /**
     * Creates the pager with this view's attributes and adds it as the only child. It installs an
     * adapter built from the default range and maxHeight, and turns item animations off.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewPager = ViewPager2(context, attrs).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            )
            id = View.generateViewId()
            visibility = View.VISIBLE
            registerOnPageChangeCallback(CalendarPageChangeListener(this@SolvemexCalendarView))
        }.also {
            addView(it)
        }

        viewPager.adapter = CalendarMonthAdapter(
            startMonth = startMonth,
            endMonth = endMonth,
            firstDayOfWeek = firstDayOfWeek,
            pageHeight = maxHeight
        )
        recyclerView.itemAnimator = null

        // If a layout pass has already finished, the page height is set and the calendar is built
        // at once; otherwise a CalendarLayoutListener is registered for the next layout change.
        when {
            isLaidOut && !isLayoutRequested -> {
                initialized = true
                monthCalendarAdapter.pageHeight = if (maxHeight == -1) height else maxHeight
                updateCalendar()
            }
            else -> {
                addOnLayoutChangeListener(CalendarLayoutListener(this@SolvemexCalendarView))
            }
        }
    }

    /**
     * Builds the day cells of any month from its first day and firstDayOfWeek, independent of the
     * page currently shown.
     */
    fun getDaysOf(yearMonth: YearMonth) : List<CalendarDay> {
        val monthDate = LocalDate.of(yearMonth.year, yearMonth.month, 1)
        return CalendarUtils.buildDays(monthDate, firstDayOfWeek)
    }

    /**
     * The constructor nulls the item animator, so this stays false unless another animator is set
     * later.
     */
    fun isAnimating(): Boolean {
        return recyclerView.itemAnimator?.isRunning == true
    }

    fun scrollToDate(date: LocalDate, duration: Long = 100L, smooth: Boolean = true) {
        val startDate = monthCalendarAdapter.getDateAt(viewPager.currentItem).atStartOfDay()
        val targetDate = date.atStartOfDay()
        val startYearMonth = startDate.toLocalDate()
        val endYearMonth = targetDate.toLocalDate()
        // Absolute month distance, counting years: November to January of the next year gives 12 +
        // (1 - 11) = 2.
        val position = kotlin.math.abs((endYearMonth.year - startYearMonth.year) * 12 + (endYearMonth.monthValue - startYearMonth.monthValue))
        // Comparing the two dates gives the direction: with current item 10 and a distance of 2, a
        // later target gives page 12 and an earlier one gives page 8.
        val targetPosition = if (startDate < targetDate) {
            viewPager.currentItem + position
        } else {
            viewPager.currentItem - position
        }

        if (smooth) {
            val interpolator = AccelerateDecelerateInterpolator()
            // Pixel length of the animated scroll is pages moved times pager width, e.g. 3 pages
            // at 1080 px gives 3240; the value is negative when moving back.
            val offsetPixels = (targetPosition - viewPager.currentItem) * viewPager.width
            // Mutable offset shared with ScrollUpdateListener while each animated value arrives.
            val currentOffset = Ref.IntRef()
            ValueAnimator.ofInt(0, offsetPixels).apply {
                addUpdateListener(ScrollUpdateListener(currentOffset, viewPager))
                addListener(CalendarAnimatorListener(this@SolvemexCalendarView, viewPager))
                this.interpolator = interpolator
                this.duration = duration
            }.start()
        } else {
            // Jumps straight to the page without animation.
            viewPager.setCurrentItem(targetPosition, false)
        }
    }

    fun getCurrentMonth(): YearMonth {
        return CalendarUtils.toYearMonth(monthCalendarAdapter.getDateAt(viewPager.currentItem))
    }

    fun getCurrentMonthlyDates(): List<CalendarDay> {
        // Takes the current page's date from the adapter's item id and rebuilds that month's cells
        // with the adapter's firstDayOfWeek.
        val dt = Utils.toLocalDate(monthCalendarAdapter.getItemId(viewPager.currentItem))
        return CalendarUtils.buildDays(dt, monthCalendarAdapter.firstDayOfWeek)
    }

    fun getCurrentWeekCount(): Int {
        // Integer division of the cell count by 7, e.g. 42 cells give 6 rows.
        return getCurrentMonthlyDates().count() / 7
    }

    fun selectDate(date: LocalDate, vararg position: MonthPosition) {
        // With no positions given, the date counts as part of its own month. Each position gives
        // one CalendarDay, and the set drops duplicates.
        val positions: Array<out MonthPosition> = position.ifEmpty { arrayOf(MonthPosition.CurrentMonth) }
        val days = List(positions.size) { idx ->
            CalendarDay(
                date = date,
                position = positions[idx]
            )
        }.toSet()

        // Posted to the pager's queue, so the refresh runs after work already queued on the UI
        // thread.
        viewPager.post {
            refreshDays(this, days)
        }
    }

    fun updateCalendar() {
        // Scroll state is saved before the range is reapplied and the adapter reassigned, then
        // restored afterwards. Reassigning the adapter rebinds every page, and the restore keeps
        // the visible page.
        val layoutState = layoutManager.onSaveInstanceState()
        applyMonthRange()

        viewPager.adapter = monthCalendarAdapter
        layoutManager.onRestoreInstanceState(layoutState)
    }

    fun applyMonthRange() {
        val s = startMonth
        val e = endMonth
        val f = firstDayOfWeek
        // Inclusive month count: January to December of one year gives 11 + 1 = 12 pages.
        monthCalendarAdapter.monthCount = (ChronoUnit.MONTHS.between(s, e)).toInt() + 1
        monthCalendarAdapter.startMonth = s
        monthCalendarAdapter.firstDayOfWeek = f
        // Every page is rebound, since the count, the start month and the weekday order may all
        // have changed.
        monthCalendarAdapter.notifyDataSetChanged()
    }

    fun updateHeight(newHeight: Int) {
        // Compares against the current laid-out height, not against earlier layout params.
        if (height == newHeight) {
            return
        }

        // Assigning layoutParams back requests a new layout, so both this view and the pager take
        // the new height on the next pass.
        val viewHeightUpdate = {
            val lp = layoutParams
            lp.height = newHeight
            layoutParams = lp
        }

        viewHeightUpdate()

        val pageLayoutParams = viewPager.layoutParams
        pageLayoutParams.height = newHeight
        viewPager.layoutParams = pageLayoutParams
    }

    /**
     * 달력의 범위를 설정합니다.
     *
     * @param startMonth 시작할 달
     * @param endMonth 끝나는 달
     * @param firstDayOfWeek 첫번째 보여줄 요일
     */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        // Only the adapter's range is refreshed, through notifyDataSetChanged. updateCalendar is
        // not called, so no scroll state is saved or restored here.
        applyMonthRange()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Stacks visible children top to bottom from the top padding, each centered in the padded
        // width. For example, a width of 1000 and a child of 800 put the child 100 px in from the
        // left padding. GONE children take no space.
        var topPosition: Int

        val childCount = childCount
        val width = right - left - paddingLeft - paddingRight
        topPosition = paddingTop

        repeat(childCount) {
            val child = getChildAt(it)
            if (child.visibility == GONE) {
                return@repeat
            }
            val childWidth = child.measuredWidth
            val childHeight = child.measuredHeight
            val centeredLeftPosition = (width - childWidth) / 2
            child.layout(
                paddingLeft + centeredLeftPosition,
                topPosition,
                paddingLeft + centeredLeftPosition + childWidth,
                topPosition + childHeight
            )
            topPosition += childHeight
        }
    }

    override fun onMeasure(wSpec: Int, hSpec: Int) {
        val cWspec = wSpec
        val cHspec = hSpec
        // Measures only the pager with the parent's specs and takes its size unchanged, so this
        // view's padding is not added to the measured size.
        measureChild(viewPager, cWspec, cHspec)
        setMeasuredDimension(
            viewPager.measuredWidth,
            viewPager.measuredHeight
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        // Restores the page without animation before passing the wrapped superState to the parent;
        // on API 33 and above the typed getParcelable is used.
        viewPager.setCurrentItem(state.getInt("page"), false)
        super.onRestoreInstanceState(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            state.getParcelable("superState", Parcelable::class.java)
        } else {
            state.getParcelable("superState")
        } )
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            // Packs the current page index and the parent's state into one Bundle, which
            // onRestoreInstanceState reads back.
            putInt("page", viewPager.currentItem)
            putParcelable("superState", super.onSaveInstanceState())
        }
    }

    companion object {
        /**
         * Notifies the page each day is drawn on, passing the CalendarDay as payload; the page
         * index is the month distance from the adapter's startMonth.
         */
        internal fun refreshDays(view: SolvemexCalendarView, days: Set<CalendarDay>) {
            days.toTypedArray().forEach { a ->
                view.monthCalendarAdapter.notifyItemChanged(
                    ChronoUnit.MONTHS.between(
                        view.monthCalendarAdapter.startMonth,
                        when (a.position) {
                            // A previous-month cell sits on the page of the following month, and a
                            // next-month cell on the page of the month before. So the date's month
                            // is shifted by one to find its page.
                            MonthPosition.PreviousMonth -> CalendarUtils.toYearMonth(a.date).plusMonths(1)
                            MonthPosition.CurrentMonth -> CalendarUtils.toYearMonth(a.date)
                            MonthPosition.NextMonth -> CalendarUtils.toYearMonth(a.date).minusMonths(1)
                        }
                    ).toInt(),
                    a
                )
            }
        }
        /**
         * Redraws a month's whole page, found by its month distance from the adapter's startMonth,
         * with no payload.
         */
        internal fun notifyMonth(view: SolvemexCalendarView, month: YearMonth) {
            view.monthCalendarAdapter.notifyItemChanged(ChronoUnit.MONTHS.between(
                view.monthCalendarAdapter.startMonth,
                month
            ).toInt())
        }
    }
}
