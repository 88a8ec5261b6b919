package app.util

/** Hour counts as the HR screens show them, where time goes in half hours. */
object HoursText {
    /** 4.0 gives "4", 1.5 gives "1.5". */
    @JvmStatic
    fun b(hours: Double): String = if (hours % 1.0 == 0.0) hours.toLong().toString() else hours.toString()

    /** Whether [hours] has a part below one hour, shown as 30 minutes. */
    @JvmStatic
    fun c(hours: Double): Boolean = hours % 1.0 != 0.0
}
