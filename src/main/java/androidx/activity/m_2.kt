package androidx.activity

/**
 * Hour helpers of the HR screens, under the shrunk name their callers use (the app's own code):
 * [c] tells whether an hour count has a fraction (a half hour) and [b] prints it without a
 * trailing ".0".
 */
object m_2 {
    /** True when [hours] is not a whole number, e.g. 3.5. */
    @JvmStatic
    fun c(hours: Double): Boolean = hours % 1.0 != 0.0

    /** The hour count as text: 4.0 gives "4", 1.5 gives "1.5". */
    @JvmStatic
    fun b(hours: Double): String = if (c(hours)) hours.toString() else hours.toLong().toString()
}
