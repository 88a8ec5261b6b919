package app.util3

import java.time.LocalDate
import java.time.YearMonth

fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)

val LocalDate.yearMonth: YearMonth
    get() = toYearMonth()
