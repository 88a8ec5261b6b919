/*
 * Converts a byte count to mebibytes without rounding: 1048576 gives 1.0 and 524288 gives 0.5.
 */
package app.date

import app.util.convertFileSize
import java.time.Instant
import java.time.ZoneId

/** File sizes for people. */
object DateConverter {
    @JvmStatic
    fun bytesToMegabytes(size: Long): Double = size / (1024.0 * 1024.0)
}
