/*
 * Int codes for a calendar day's current state; the vacation screens compare them with ==.
 */
package app.hr

/**
 * The values of [CalendarEntry.CalendarDay.alreadyExistsVacationType]: what a calendar day already
 * holds, kept as ints (1 + ordinal, as the calendar adapter maps them).
 */
object ExistingVacationType {
    /** A holiday or a closed day. */
    const val NOT_WORK_DAY = 1
    /**
     * The day holds no vacation yet.
     */
    const val NONE = 2
    /** A whole-day vacation. */
    const val DAY = 3
    /** Vacation by the hour only. */
    const val HOUR = 4
}
