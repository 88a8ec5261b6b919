/*
 * Describes how an event repeats. Each rule can give a localized label and a compact key built
 * from a date. Both outputs depend on the date's weekday, its week number in the month and isLast,
 * which marks the last matching week.
 */
package calendar.model

import android.content.Context
import app.util.formatDate
import app.util3.CalendarUtils.getWeekNumInMonth as weekOfMonth
import kr.co.solvemex.office.R
import java.time.LocalDate
import java.util.Locale

enum class RepeatRule {
    NONE, D, W, MD, MW, YD, YW, CUSTOM;

    /**
     * Builds the label from string resources filled with parts of the date. The weekday name uses
     * pattern EEEE.
     */
    fun getDisplayText(context: Context, date: LocalDate, isLast: Boolean): String {
        return when (this) {
            NONE -> context.getString(R.string.not_repeat)
            D -> context.getString(R.string.everyday)
            W -> context.getString(R.string.calendar_event_repeat_type_weekly, date.formatDate("EEEE"))
            MD -> context.getString(
                R.string.calendar_event_repeat_type_monthly_date,
                date.formatDate("d")
            )

            // isLast uses the last-week string and drops the week number.
            MW -> if (isLast) context.getString(
                R.string.calendar_event_repeat_type_monthly_last_week,
                date.formatDate("EEEE")
            )
            else context.getString(
                R.string.calendar_event_repeat_type_monthly_week,
                weekOfMonth(date).toString(), date.formatDate("EEEE")
            )

            YD -> context.getString(
                R.string.calendar_event_repeat_type_yearly_date,
                if (Locale.getDefault().language == "en") date.formatDate("MMM")
                else date.formatDate("M"), date.formatDate("d")
            )

            YW -> if (isLast) context.getString(
                R.string.calendar_event_repeat_type_yearly_last_week,
                date.formatDate("M"), date.formatDate("EEEE")
            )
            else context.getString(
                R.string.calendar_event_repeat_type_yearly_week,
                date.formatDate("M"), weekOfMonth(date).toString(), date.formatDate("EEEE")
            )

            CUSTOM -> context.getString(R.string.customization)
        }
    }

    /**
     * A null date gives an empty string for every rule. D, NONE and CUSTOM also give an empty
     * string.
     */
    fun formatKey(date: LocalDate?, isLast: Boolean): String {
        if (date == null)
            return ""
        
        // This maps ISO weekdays so that Sunday is 0 and Saturday 6. For example, Sunday's value 7
        // gives 7 % 7 = 0.
        val dayOfWeek = date.dayOfWeek.value % 7
        val weekOfMonth = weekOfMonth(date)
        
        return when (this) {
            D -> ""
            // Seven Y/N letters starting with Sunday. For example, Wednesday (3) gives NNNYNNN.
            W -> buildString {
                repeat(7) { index ->
                    val selected = index == dayOfWeek
                    append(if (selected) "Y" else "N")
                }
            }
            MD -> date.formatDate("dd")
            // The pattern holds only digits and slashes. For example, week 2 on a Tuesday gives
            // 2/2, and the last Tuesday gives 0/2.
            MW -> date.formatDate(if (isLast) "0/$dayOfWeek" else "$weekOfMonth/$dayOfWeek")
            YD ->  date.formatDate("MM/dd")
            // Adds the two-digit month before it. For example, the last Friday in March gives
            // pattern MM/0/5.
            YW -> date.formatDate(if (isLast) "MM/0/$dayOfWeek" else "MM/$weekOfMonth/$dayOfWeek")
            else -> ""
        }
    }
}
