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
    /**
     * A vacation as a calendar tap adds it: a cancel (entryType 1) has no uuid and keeps the
     * server's requestDetailId, a new request (entryType 2) has a random uuid.
     */
    constructor(
        uuid: String?,
        requestDetailId: Int?,
        date: String,
        id: Int,
        name: String,
        timeUnit: TimeUnit,
        days: Int?,
        startTime: Duration2?,
        hours: Double?,
        entryType: Int
    ) : this(uuid ?: UUID.randomUUID().toString(), requestDetailId, date, id, name, timeUnit, days, startTime, hours)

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
