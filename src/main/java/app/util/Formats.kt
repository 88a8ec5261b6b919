/*
 * Formatting helpers for Date values, java.time values and byte counts; each date call builds a
 * new formatter.
 */
package app.util

import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The date in [pattern], in the device's zone unless [utc]. */
@JvmOverloads
fun Date.formatDate(pattern: String, utc: Boolean = false): String =
    SimpleDateFormat(pattern).apply { if (utc) timeZone = TimeZone.getTimeZone("UTC") }.format(this)

/** A LocalDate, LocalDateTime or LocalTime in [pattern]. */
fun TemporalAccessor.formatDate(pattern: String): String = DateTimeFormatter.ofPattern(pattern).format(this)

/** A byte count for people: "512 B", "1.5 KB", "10.0 GB". */
fun Long.convertFileSize(): String {
    // Below 1024 the count stays in whole bytes: 512 gives "512 B".
    if (this < 1024) return "$this B"
    var size = this.toDouble()
    for (unit in listOf("KB", "MB", "GB", "TB")) {
        size /= 1024
        // Each step divides by 1024 and stops once the size is under 1024, so 1536 gives "1.5 KB".
        // TB is the last step, so 2048 TB prints "2048.0 TB". Locale.US keeps a dot as the decimal
        // sign.
        if (size < 1024 || unit == "TB") return String.format(Locale.US, "%.1f %s", size, unit)
    }
    return "$this B"
}
