package androidx.activity

/**
 * The app's hour helpers for leave and work times, under the shrunk name its callers import.
 */
object m_2 {

    /** The hours as shown: whole hours without a decimal part, e.g. 8.0 as "8" and 3.5 as "3.5". */
    @JvmStatic
    fun b(hours: Double): String =
        if (hours % 1.0 == 0.0) hours.toLong().toString() else hours.toString()

    /** Whether the hours hold a fraction of an hour, shown as 30 minutes. */
    @JvmStatic
    fun c(hours: Double): Boolean = hours % 1.0 != 0.0
}
