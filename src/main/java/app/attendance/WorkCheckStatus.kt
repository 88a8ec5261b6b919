/*
 * Maps a nullable integer work-check code to three statuses with title resources; fromCode
 * recognizes only 0 and 4, so null, 1 or any other code gives NOT_CHECKED.
 */
package app.attendance

import kr.co.solvemex.office.R

enum class WorkCheckStatus {
    CORRECT, EARLY_END_WORK, NOT_CHECKED;

    val titleRes: Int
        get() = when (this) {
            CORRECT -> R.string.work_correct
            EARLY_END_WORK -> R.string.work_early_end
            NOT_CHECKED -> R.string.not_checked
        }

    /**
     * Unknown codes fall to NOT_CHECKED, so they also count as needing action.
     */
    val isActionRequired: Boolean
        get() = when (this) {
            EARLY_END_WORK, NOT_CHECKED -> true
            CORRECT -> false
        }

    companion object {
        fun fromCode(code: Int?): WorkCheckStatus =
            when (code) {
                0 -> CORRECT
                4 -> EARLY_END_WORK
                else -> NOT_CHECKED
            }
    }
}
