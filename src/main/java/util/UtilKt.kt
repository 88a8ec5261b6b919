package util

import app.util3.TextUtils2.parseLocalDate
import app.util.formatDate
import java.time.LocalDate
import java.time.temporal.TemporalAccessor

/*
 * The app-wide helpers of app.util, app.util3 and app.util4, under the package `util` that some
 * screens import them from.
 */

/** Whether this date lies in start..end, both days included. */
fun LocalDate.isBetween(start: LocalDate, end: LocalDate): Boolean = !isBefore(start) && !isAfter(end)
