package app.dates

import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/** The calendar day of this moment in the device's time zone. */
fun Date.toLocalDate(): LocalDate = toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
