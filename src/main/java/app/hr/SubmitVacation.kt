package app.hr

import app.attendance.TimeUnit
import java.util.UUID

data class SubmitVacation(
    val id: String = UUID.randomUUID().toString(),
    val requestedDetailId: Int? = null,
    val date: String,
    val vacationTypeNo: Int,
    val vacationTypeTitle: String,
    val timeType: TimeUnit,
    val days: Int?,
    val startTime: Duration2?,
    val hours: Double?
) {
    /** Vacations are listed by their day (yyyy-MM-dd). */
    val sortKey: String get() = date

    /**
     * Returns null unless both start time and hours are set; the fractional part only ever adds 0
     * or 30 minutes.
     */
    fun endTime() = if (startTime != null && hours != null) {
        startTime + hours.let { hrs ->
            Duration2(hrs.toInt(), if (hrs % 1 != 0.0) 30 else 0)
        }
    } else null
}
