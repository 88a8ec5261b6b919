/*
 * A Runnable that carries a target, an argument and a kind, to be posted and run later.
 */
package io.sentry.android.core

import calendar.ui.CalendarView
import java.time.YearMonth
import kr.co.solvemex.office.ui.views.calendar.monthcalendar.SolvemexCalendarView

/**
 * The app's own posted task under a shrunk name (not Sentry's). Kind 4 redraws one month of a
 * calendar view.
 */
class a0_2(private val target: Any, private val argument: Any?, private val kind: Int) : Runnable {
    override fun run() {
        // Kind 4 casts the target to CalendarView and the argument to YearMonth, so other types
        // throw here; every other kind does nothing.
        if (kind == 4) SolvemexCalendarView.notifyMonth((target as CalendarView).calendarContainer, argument as YearMonth)
    }
}
