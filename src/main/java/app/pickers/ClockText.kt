package app.pickers

import app.util.formatDate
import java.util.Date

/** The clock's text: [original] in [format], in the device's zone. */
object ClockText {
    fun formatDate(original: Date, format: String): String = original.formatDate(format)
}
