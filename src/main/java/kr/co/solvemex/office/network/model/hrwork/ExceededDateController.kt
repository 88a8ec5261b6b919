/*
 * Counts days from a work date to a target timestamp, returning 0 when either string fails to
 * parse.
 */
package kr.co.solvemex.office.network.model.hrwork

import java.time.temporal.ChronoUnit
import app.util3.TextUtils2
import app.util3.TextUtils2.parseLocalDate

open class ExceededDateController {
    fun countDaysBetweenWorkDateAndTargetDate(workDate: String, targetDate: String): Int {
        val workDateLocalDate = workDate.parseLocalDate("yyyy-MM-dd") ?: return 0
        val targetDateLocalDate = targetDate.parseLocalDate("yyyy-MM-dd HH:mm:ss") ?: return 0

        // Negative when the target comes before the work date.
        val days = workDateLocalDate.until(targetDateLocalDate, ChronoUnit.DAYS)
        return days.toInt()
    }
}
