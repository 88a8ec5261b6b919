/*
 * Turns a nullable integer check-in code into one of three statuses, each with a label string
 * resource.
 */
package app.attendance

import kr.co.solvemex.office.R

enum class CheckInStatus {
    CORRECT, LATE, NOT_CHECKED;

    val labelRes: Int
        get() = when (this) {
            CORRECT -> R.string.check_in_correct
            LATE -> R.string.work_late
            NOT_CHECKED -> R.string.check_in_not_checked
        }

    val isLate: Boolean
        get() = this == LATE

    companion object {
        /**
         * Only 0 and 1 are recognized, so fromCode(2) and fromCode(null) both give NOT_CHECKED.
         */
        fun fromCode(code: Int?): CheckInStatus =
            when (code) {
                0 -> CORRECT
                1 -> LATE
                else -> NOT_CHECKED
            }
    }
}
