package app.date

import app.util.convertFileSize
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** File sizes for people, and the day ids of the calendar pagers back to dates. */
object DateConverter {
    @JvmStatic
    fun bytesToMegabytes(size: Long): Double = size / (1024.0 * 1024.0)

    @JvmStatic
    fun fromEpochDay(epochDay: Long): LocalDate = LocalDate.ofEpochDay(epochDay)
}
