package kr.co.solvemex.office.network.model.hrwork

import j7.b_2

/**
 * Both counts delegate to the inherited day counter, measured from workDate to endAt or startAt.
 * overnight has no SerializedName key, so it binds by its own name.
 */
data class ResponseOverworkData(
    @b_2("start_at") val startAt: String,
    @b_2("end_at") val endAt: String,
    val overnight: String,
) : ExceededDateController() {
    fun countOverDaysForEndAt(workDate: String): Int {
        return countDaysBetweenWorkDateAndTargetDate(workDate, endAt)
    }

    fun countOverDaysForStartAt(workDate: String): Int {
        return countDaysBetweenWorkDateAndTargetDate(workDate, startAt)
    }
}
