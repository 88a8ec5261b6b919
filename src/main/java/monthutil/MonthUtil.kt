package monthutil

import java.time.YearMonth

/** Every month from [start] to [end], both included. */
fun getMonthsBetween(start: YearMonth, end: YearMonth): List<YearMonth> =
    generateSequence(start) { it.plusMonths(1) }.takeWhile { !it.isAfter(end) }.toList()
