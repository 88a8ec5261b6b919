package extension

import app.util.formatDate
import app.util3.TextUtils2
import app.util3.TextUtils2.parseDate
import app.util3.TextUtils2.parseLocalDate
import java.time.LocalDate
import java.time.temporal.TemporalAccessor
import java.util.Date

/*
 * Date helpers of app.util and app.util3, under the package `extension` that the work status
 * screen imports them from.
 */

fun TemporalAccessor.format(pattern: String): String = formatDate(pattern)

fun String.toDate(pattern: String): Date? = this.parseDate(pattern, false)

fun String.toLocalDate(pattern: String): LocalDate? = parseLocalDate(pattern)
