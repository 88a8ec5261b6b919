/*
 * Enumerates six scopes a setting can apply to, each with its own title string resource; SELF,
 * RULE and SELECT count as personal, while EXCEPT has its own flag.
 */
package app.attendance

import kr.co.solvemex.office.R

enum class ApplyScope {
    SELF,
    RULE,
    SELECT,
    OFF1,
    OFF2,
    EXCEPT;

    val isExcept get() = this == EXCEPT
    /**
     * OFF1, OFF2 and EXCEPT all give false here.
     */
    val isPersonal get() = this == SELF || this == RULE || this == SELECT

    fun getTitleResourceId(): Int =
        when (this) {
            OFF1 -> R.string.day_off
            OFF2 -> R.string.holiday
            SELF -> R.string.info_header_setting_personal
            RULE -> R.string.info_header_setting_rule
            SELECT -> R.string.info_header_setting_select
            EXCEPT -> R.string.info_header_setting_except
        }
}
