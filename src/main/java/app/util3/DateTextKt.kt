package app.util3

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/*
 * Date conversions the screens and models call.
 */

/** The date in the words of the device language, e.g. a day name. */
fun LocalDate.inCurrentLanguage(pattern: String): String = DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(this)

/** Local midnight of the date in epoch milliseconds: the id of a day in the calendar lists. */
fun LocalDate.toLong(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()