/*
 * Reads and sets Calendar fields; the JvmName makes them static methods of a Java class named
 * CalendarExt.
 */
@file:JvmName("CalendarExt")

package calendar

import java.util.Calendar

/** Calendar fields as extensions (Kotlin) and static calls on CalendarExt (Java). */
fun Calendar.getYear(): Int = get(Calendar.YEAR)

/** Zero-based, as Calendar and DatePicker count months. */
fun Calendar.getMonth(): Int = get(Calendar.MONTH)

fun Calendar.getDayOfMonth(): Int = get(Calendar.DAY_OF_MONTH)

/**
 * Sets the 24-hour field, 0 to 23; a lenient Calendar rolls larger values into the next day.
 */
fun Calendar.setHour(hour: Int) = set(Calendar.HOUR_OF_DAY, hour)

fun Calendar.setMinute(minute: Int) = set(Calendar.MINUTE, minute)

fun Calendar.setSecond(second: Int) = set(Calendar.SECOND, second)
