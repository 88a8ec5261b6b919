/*
 * Chooses a pattern by comparing the date with now, then formats in the default locale.
 */
package format

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates of list rows: the time for today, month and day this year, the full date before. */
object DateFormats {
    fun formatListDate(date: Date): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { time = date }
        val pattern = when {
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yyyy.MM.dd"
            // The year test comes first, so the same-numbered day of another year gets yyyy.MM.dd;
            // another day of this year, past or future, gets MM.dd.
            now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) -> "MM.dd"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
