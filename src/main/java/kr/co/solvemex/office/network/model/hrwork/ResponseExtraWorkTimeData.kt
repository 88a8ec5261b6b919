package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * One extra-work span whose start or end may fall on a later day than the work date.
 */
data class ResponseExtraWorkTimeData(

    @SerializedName("start_at")
    val startAt: String,
    @SerializedName("end_at")
    val endAt: String,
    @SerializedName("work_status_type_name")
    val workStatusTypeName: String,
) : ExceededDateController() {

    /**
     * Counts the days from workDate to endAt.
     */
    fun countOverDaysForEndAt(workDate: String): Int {
        return countDaysBetweenWorkDateAndTargetDate(workDate, endAt)
    }

    fun countOverDaysForStartAt(workDate: String): Int {
        return countDaysBetweenWorkDateAndTargetDate(workDate, startAt)
    }
}
