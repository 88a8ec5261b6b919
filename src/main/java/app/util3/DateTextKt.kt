package app.util3

import app.util3.TextUtils2.decodeOrNull
import app.util3.TextUtils2.parseDate
import app.util3.TextUtils2.parseLocalDateTime
import app.util3.TextUtils2.reformatDate
import app.hr.Duration2
import app.util.formatDate
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * The date and text conversions of TextUtils2, CalendarUtils and app.util's formats, under the
 * names the screens and models call them by.
 */

fun TemporalAccessor.DT(pattern: String): String = formatDate(pattern)

fun TemporalAccessor.formatDateTime(pattern: String): String = formatDate(pattern)

fun TemporalAccessor.toDateTimeString(pattern: String): String = formatDate(pattern)

fun TemporalAccessor.toNetworkString(pattern: String): String = formatDate(pattern)

fun TemporalAccessor.toDateString(pattern: String): String = formatDate(pattern)

fun Date.toDateString(pattern: String): String = formatDate(pattern)

/** The date in the words of the device language, e.g. a day name. */
fun LocalDate.inCurrentLanguage(pattern: String): String = DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(this)

/** Local midnight of the date in epoch milliseconds: the id of a day in the calendar lists. */
fun LocalDate.toLong(): Long = CalendarUtils.toMillis(this)

/** Local midnight of the date in epoch milliseconds, as date pickers take their limits. */
fun LocalDate.toCalendar(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

fun weekOfMonth(date: LocalDate): Int = CalendarUtils.getWeekNumInMonth(date)

fun String.parseDateTime(pattern: String): LocalDateTime? = parseLocalDateTime(pattern)

fun String.toLocalDateTime(pattern: String): LocalDateTime? = parseLocalDateTime(pattern)

fun String.asDate(format: String, utc: Boolean = true): Date? = parseDate(format, utc)

fun String.convertDateFormat(oldPattern: String, newPattern: String, utc: Boolean = false): String? =
    reformatDate(oldPattern, newPattern, utc)

/** A time of day as the HR screens keep it ("HH:mm"), or null when the text is not one. */
fun String.toDateTime(): Duration2? = decodeOrNull()

fun String.decorLocalTime(): Duration2? = decodeOrNull()
