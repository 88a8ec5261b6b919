package monthutil

import app.util.formatDate
import java.time.YearMonth

/** The month in [pattern], e.g. "yyyy년 M월". */
fun YearMonth.formatYearMonth(pattern: String): String = formatDate(pattern)

/** Every month from [start] to [end], both included. */
fun getMonthsBetween(start: YearMonth, end: YearMonth): List<YearMonth> =
    generateSequence(start) { it.plusMonths(1) }.takeWhile { !it.isAfter(end) }.toList()
