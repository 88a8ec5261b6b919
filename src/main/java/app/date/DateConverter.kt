package app.date

import app.util.convertFileSize
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** File sizes for people, and the day ids of the calendar pagers back to dates. */
object DateConverter {
    @JvmStatic
    fun format(size: Long): String = size.convertFileSize()

    @JvmStatic
    fun formatSize(size: Long): String = size.convertFileSize()

    @JvmStatic
    fun formatFileSize(size: Long): String = size.convertFileSize()

    @JvmStatic
    fun bytesToMegabytes(size: Long): Double = size / (1024.0 * 1024.0)

    /** The day whose start, in the device's zone, is the epoch millisecond [id]. */
    @JvmStatic
    fun toLocalDate(id: Long): LocalDate = Instant.ofEpochMilli(id).atZone(ZoneId.systemDefault()).toLocalDate()

    @JvmStatic
    fun fromEpochDay(epochDay: Long): LocalDate = LocalDate.ofEpochDay(epochDay)
}
