package calendar.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.calendar3.CalendarDay
import app.calendar3.MonthPosition
import calendar.DayRenderer
import calendar.MonthItemProvider
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import kr.co.solvemex.office.ui.views.calendar.monthcalendar.SolvemexCalendarView

/**
 * The work status screen's month calendar: the paged month view in [calendarContainer], under the
 * names that screen uses.
 */
class CalendarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val calendarContainer = SolvemexCalendarView(context, null).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setMonthBinder(binder: MonthItemProvider) {
        calendarContainer.monthBinder = binder
    }

    fun setDayBinder(binder: DayRenderer) {
        calendarContainer.dayBinder = binder
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) =
        calendarContainer.setMonthRange(startMonth, endMonth, firstDayOfWeek)

    /** Moves to the month of [date] and marks it as the selected day. */
    fun selectDate(date: LocalDate, isAnimated: Boolean = true) {
        (calendarContainer.dayBinder as? CalendarDayBinder)?.selectedDate = date
        calendarContainer.scrollToDate(date, smooth = isAnimated)
        notifyDateChanged(date, *MonthPosition.values())
    }

    fun changeHeight(height: Int) {
        layoutParams = layoutParams.also { it.height = height }
        calendarContainer.updateHeight(height)
    }

    /** The listener gets the month shown, the month left, and whether the user dragged. */
    fun setMonthScrolledListener(listener: (YearMonth, YearMonth, Boolean) -> Unit) {
        calendarContainer.monthScrolledListener = listener
    }

    fun setDaySelectedListener(listener: (CalendarDay) -> Unit) {
        calendarContainer.daySelectedListener = listener
    }

    /** Redraws the cells of [selectedDate] on the pages that show it. */
    fun notifyDateChanged(selectedDate: LocalDate, vararg monthPosition: MonthPosition) =
        calendarContainer.highlightDays(selectedDate, *monthPosition)
}
