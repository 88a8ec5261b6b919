/*
 * Holds one extra-work interval as start and end text with a status name. It counts the days
 * between each endpoint and a given work date using the inherited day-count helper.
 */
package kr.co.solvemex.office.network.model.hrwork

import j7.b_2

data class ResponseExtraWorkTimeData(

    @b_2("start_at")
    val startAt: String,
    @b_2("end_at")
    val endAt: String,
    @b_2("work_status_type_name")
    val workStatusTypeName: String,
) : ExceededDateController() {

    fun countOverDaysForEndAt(workDate: String): Int {
        return countDaysBetweenWorkDateAndTargetDate(workDate, endAt)
    }

    fun countOverDaysForStartAt(workDate: String): Int {
        return countDaysBetweenWorkDateAndTargetDate(workDate, startAt)
    }
}
