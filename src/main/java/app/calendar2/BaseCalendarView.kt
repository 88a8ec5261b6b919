/*
 * Abstract calendar view that stores the year-month a subclass draws, plus a typed decorator each
 * subclass supplies and reads while drawing.
 */
package app.calendar2

import android.content.Context
import android.view.View
import decorators.MonthItem
import java.time.YearMonth

abstract class BaseCalendarView<D : MonthItem<D>>(context: Context) : View(context) {
    var currentYearMonth: YearMonth? = null

    fun setYearMonth(yearMonth: YearMonth) {
        currentYearMonth = yearMonth
    }

    abstract var decorator: D?
}
