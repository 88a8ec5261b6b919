/*
 * Wraps the month calendar view and adds date selection and height changes for the work status
 * screen. The inner view is created and attached when this frame is constructed.
 */
package calendar.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.calendar3.MonthPosition
import java.time.LocalDate
import kr.co.solvemex.office.ui.views.calendar.monthcalendar.SolvemexCalendarView

/**
 * The work status screen's month calendar: the paged month view in [calendarContainer], with the
 * selection and height steps that screen adds to it.
 */
class CalendarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Fills this frame; changeHeight sizes both this frame and the inner view.
     */
    val calendarContainer = SolvemexCalendarView(context, null).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Moves to the month of [date] and marks it as the selected day. */
    fun selectDate(date: LocalDate, isAnimated: Boolean = true) {
        (calendarContainer.dayBinder as? CalendarDayBinder)?.selectedDate = date
        calendarContainer.scrollToDate(date, smooth = isAnimated)
        // Selects the date for every MonthPosition value.
        calendarContainer.selectDate(date, *MonthPosition.values())
    }

    fun changeHeight(height: Int) {
        // Assigning the layout params back makes the view lay itself out again with the new
        // height.
        layoutParams = layoutParams.also { it.height = height }
        calendarContainer.updateHeight(height)
    }
}
