/*
 * Holds one day's attendance record: start and end check times with integer status codes, duration
 * totals as text defaulting to "00:00:00", and vacation, overwork and extra-work lists. The
 * derived properties convert the status codes to CheckInStatus and WorkCheckStatus on each read.
 * The absence and whole-day vacation checks build on those values and on the vacation list.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.attendance.CheckInStatus
import app.attendance.WorkCheckStatus
import j7.b_2

/**
 * Every field has a default, so an instance can be built with no arguments. The statuses default
 * to -1 and the list fields to null, except details, which defaults to an empty list.
 */
data class ResponseDailyWorkData(

    @b_2("work_data_no")
    val workDataNo: Int = -1,
    @b_2("work_date")
    val workDate: String = "",
    @b_2("vacation_data")
    val vacationData: List<ResponseVacationData>? = null,
    @b_2("overwork_data")
    val overworkData: List<ResponseOverworkData>? = null,
    @b_2("extra_work_time_data")
    val extraWorkTimeData: List<ResponseExtraWorkTimeData>? = null,
    @b_2("sum_work_time")
    val sumWorkTime: String = "00:00:00",
    @b_2("sum_over_work_time")
    val sumOverWorkTime: String = "00:00:00",
    @b_2("sum_night_work_time")
    val sumNightWorkTime: String = "00:00:00",
    @b_2("total_work_time")
    val totalWorkTime: String = "00:00:00",
    @b_2("start_check_type")
    val startCheckType: String = "",
    @b_2("start_at")
    val startAt: String = "",
    @b_2("start_status")
    val startStatus: Int = -1,
    @b_2("end_check_type")
    val endCheckType: String = "",
    @b_2("end_at")
    val endAt: String = "",
    @b_2("end_status")
    val endStatus: Int = -1,
    @b_2("details")
    val details: List<Details> = emptyList(),
) {

    data class Details(
        @b_2("id")
        val id: String,
        @b_2("time")
        val time: String,
        @b_2("name")
        val name: String,
        @b_2("include_work")
        val includeWork: String,
        @b_2("type")
        val type: String,
        @b_2("status")
        val status: Int?
    ) {

        /**
         * Outside check types count as well: type "outside_end" gives true, while "start" gives
         * false.
         */
        val isEndWork: Boolean
            get() = type == "end" || type == "outside_end"

        val isStartWork: Boolean
            get() = type == "start" || type == "outside_start"
    }

    val endWorkType: WorkCheckStatus
        get() = WorkCheckStatus.fromCode(endStatus)

    val startWorkType: CheckInStatus
        get() = CheckInStatus.fromCode(startStatus)

    // Absent when no start-of-work check was recorded
    val isAbsence: Boolean
        get() = startWorkType == CheckInStatus.NOT_CHECKED

    /**
     * A null vacation list and an empty one both give false.
     */
    val isDayVacation: Boolean
        get() = vacationData?.any { it.typeIsDay } ?: false

    /**
     * Takes the title of the first day-type vacation in list order, or null when the list is null
     * or has no day-type entry.
     */
    fun getDayVacationTitleOrNull(): String? {
        return vacationData?.firstOrNull { it.typeIsDay }?.vacationTypeTitle
    }
}
