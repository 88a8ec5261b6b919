/*
 * Formats a date in the default locale with one of three patterns, chosen by comparing it with the
 * current calendar.
 */
package datetime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** A list date: the time for today, month and day for this year, else the full date. */
fun Date.formatRelativeDate(): String {
    val now = Calendar.getInstance()
    val then = Calendar.getInstance().apply { time = this@formatRelativeDate }
    val pattern = when {
        now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yy-MM-dd"
        // The year is tested first, so the same day of an earlier year gives yy-MM-dd, and any
        // other day of this year, past or future, gives MM-dd.
        now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR) -> "HH:mm"
        else -> "MM-dd"
    }
    return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}
