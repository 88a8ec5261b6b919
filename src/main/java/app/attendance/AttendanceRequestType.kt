/*
 * Lists five attendance request kinds, each carrying the string resource id used as its title.
 */
package app.attendance

import kr.co.solvemex.office.R

enum class AttendanceRequestType(val titleResId: Int) {
    VACATION(R.string.vacation),
    CHANGE_WORK_CHECK(R.string.change_work_check),
    CHANGE_WORK_PLAN(R.string.change_work_plan),
    OVER_WORK(R.string.overwork),
    HOLIDAY_WORK(R.string.holiday_work),
}
