/*
 * Shared constants and Int helpers the vacation calendar uses to branch on a day's existing
 * vacation.
 */
package app.hr.ui

import app.hr.ExistingVacationType

/** A tap on a calendar day's cell asks for a whole day (or a cancel). */
const val SELECT_MODE_DAY_REQUEST = 1

/** A tap on the day's lower line asks for hours. */
const val SELECT_MODE_HOUR_REQUEST = 2

/**
 * The existing vacations that clash with the screen's state: an empty day can't join a cancel
 * (TYPE_LEFT), a day taken whole can't join a new request (TYPE_RIGHT).
 */
object CollisionResolver {
    /**
     * Aliases of the ExistingVacationType codes, so they compare equal to the day values.
     */
    const val TYPE_LEFT = ExistingVacationType.NONE
    const val TYPE_RIGHT = ExistingVacationType.DAY
}

/** An [ExistingVacationType] value: the day holds vacation by the hour. */
internal val Int.isHour get() = this == ExistingVacationType.HOUR

/**
 * The branch of a day tap for an [ExistingVacationType] value: 1 a whole day taken, 2 hours taken,
 * 3 nothing taken, 4 a day off.
 */
internal fun Int.toIndex() = when (this) {
    // Example: HOUR (4) gives 2, while NOT_WORK_DAY (1) and any unknown code fall to 4.
    ExistingVacationType.DAY -> 1
    ExistingVacationType.HOUR -> 2
    ExistingVacationType.NONE -> 3
    else -> 4
}
