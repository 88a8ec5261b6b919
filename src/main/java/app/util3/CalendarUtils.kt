/*
 * Static date helpers for Java callers of the calendar views: conversions and ranges, the days
 * between two date-times, the days of a week, the padded grid of a month, and setters on a
 * Calendar.
 */
package app.util3

import app.calendar3.CalendarDay
import app.calendar3.MonthPosition
import app.calendar3.WeekDay
import app.calendar3.WeekPosition
import app.util.formatDate
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.TemporalAccessor
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date

/**
 * Date arithmetic of the calendars and pickers. A day's id is the epoch millisecond of its start
 * in the device's zone, the inverse of Utils.toLocalDate.
 */
object CalendarUtils {
    @JvmStatic
    fun toYearMonth(date: LocalDate): YearMonth = YearMonth.from(date)

    @JvmStatic
    fun toEpochDay(date: LocalDate): Long = date.toEpochDay()

    /** Fails for a missing date. */
    @JvmStatic
    fun validate(date: LocalDate?): LocalDate = requireNotNull(date) { "date is missing" }

    /**
     * The range includes both ends.
     */
    @JvmStatic
    fun getDateRange(min: LocalDate, max: LocalDate): ClosedRange<LocalDate> = min..max

    /** Every day from [start] to [end], at [start]'s time of day. */
    @JvmStatic
    fun getDatesBetween(start: LocalDateTime, end: LocalDateTime): List<LocalDateTime> =
        generateSequence(start) { it.plusDays(1) }
            .takeWhile { !it.toLocalDate().isAfter(end.toLocalDate()) }
            .toList()

    /** Which occurrence of its weekday in the month [date] is: the 8th to 14th give 2. */
    @JvmStatic
    fun getWeekNumInMonth(date: LocalDate): Int = (date.dayOfMonth - 1) / 7 + 1

    /** The seven days of the week that holds [date], starting on [firstDayOfWeek]. */
    @JvmStatic
    fun getWeekDays(date: LocalDate, firstDayOfWeek: DayOfWeek): List<WeekDay> {
        // previousOrSame keeps a day that is already on the week start: with Monday first, a
        // Wednesday goes back two days and a Monday stays.
        val start = date.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
        // All seven days are RangeDate, whichever month they fall in.
        return (0L until 7L).map { WeekDay(start.plusDays(it), WeekPosition.RangeDate) }
    }

    /**
     * The whole weeks that cover the month of [monthDate], each day marked as belonging to the
     * month before, the month itself or the month after.
     */
    @JvmStatic
    fun buildDays(monthDate: LocalDate, firstDayOfWeek: DayOfWeek): List<CalendarDay> {
        val month = YearMonth.from(monthDate)
        // The grid starts on the week start on or before the 1st.
        val first = month.atDay(1).with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
        // The grid ends on the day before the week start, on or after the month's last day. With
        // Sunday first, minus(1) wraps to Saturday, so a month ending on a Wednesday runs to that
        // Saturday. The grid always holds whole weeks.
        val last = month.atEndOfMonth().with(TemporalAdjusters.nextOrSame(firstDayOfWeek.minus(1)))
        return generateSequence(first) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }.map { day ->
            val position = when {
                // Padding days before the 1st belong to the previous month, and those after the
                // last day to the next.
                day.isBefore(month.atDay(1)) -> MonthPosition.PreviousMonth
                day.isAfter(month.atEndOfMonth()) -> MonthPosition.NextMonth
                else -> MonthPosition.CurrentMonth
            }
            CalendarDay(day, position)
        }.toList()
    }

    /**
     * Any day of the month gives the same grid, since buildDays works only from its month.
     */
    @JvmStatic
    fun getMonthDays(firstDayOfMonth: LocalDate, firstDayOfWeek: DayOfWeek): List<CalendarDay> =
        buildDays(firstDayOfMonth, firstDayOfWeek)

    @JvmStatic
    fun setYear(calendar: Calendar, year: Int) = calendar.set(Calendar.YEAR, year)

    /**
     * Calendar months count from 0, so January is 0.
     */
    @JvmStatic
    fun setMonth(calendar: Calendar, month: Int) = calendar.set(Calendar.MONTH, month)

    @JvmStatic
    fun setDayOfMonth(calendar: Calendar, day: Int) = calendar.set(Calendar.DAY_OF_MONTH, day)

    /** Sets the seconds to [seconds] and drops the milliseconds. */
    @JvmStatic
    @JvmOverloads
    fun clearSeconds(calendar: Calendar, seconds: Int = 0) {
        // Minutes and larger fields are left as they were.
        calendar.set(Calendar.SECOND, seconds)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}
