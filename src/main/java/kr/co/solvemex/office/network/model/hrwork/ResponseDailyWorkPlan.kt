package kr.co.solvemex.office.network.model.hrwork

import app.attendance.ApplyScope
import com.google.gson.annotations.SerializedName

/**
 * Flags such as `workDataExists` and `planExists` stay raw strings, and their accepted values are
 * not checked here.
 */
data class ResponseDailyWorkPlan(
    @field:SerializedName("work_data_exists") val workDataExists: String,
    @field:SerializedName("work_data_no") val workDataNo: Int,
    @field:SerializedName("work_date") val workDate: String,
    @field:SerializedName("plan_exists") val planExists: String,
    @field:SerializedName("day_off_type") val dayOffType: Int,
    // 근무 결과 구분(rule_type)
    @field:SerializedName("rule_type") val ruleType: ApplyScope,
    // 적용된 근무규칙 (rule_name)
    @field:SerializedName("rule_name") val ruleName: String,
    // 근무 해당 시간
    @field:SerializedName("work_time_data") val workTimeData: WorkTimeData?,
    // 초과 근무 시간
    @field:SerializedName("overwork_data") val overworkData: List<ResponseOverworkData>?,
    // 초과 신청 소계
    @field:SerializedName("approval_overwork_hour") val approvalOverworkHour: String,
    @field:SerializedName("holiday_extra_work_data") val holidayExtraWorkData: ResponseHolidayExtraWorkData?,
    @field:SerializedName("approval_holiday_extra_work_hour") val approvalHolidayExtraWorkHour: String,
    @field:SerializedName("vacation_data") val vacationData: List<ResponseVacationData>?,
    @field:SerializedName("extra_work_time_data") val extraWorkTimeData: List<ResponseExtraWorkTimeData>?
) {
    data class WorkTimeData(
        @field:SerializedName("use_required_work_time") val useRequiredWorkTime: String?,
        @field:SerializedName("required_work_time") val requiredWorkTime: RequiredWorkTime?,
        @field:SerializedName("use_nowork_time") val useNoworkTime: String?,
        // 공제시간
        @field:SerializedName("nowork_times") val noworkTimes: List<NoWorkTime>?,
        @field:SerializedName("min_worktime") val minWorktime: String?,
        @field:SerializedName("max_worktime") val maxWorktime: String?,
        @field:SerializedName("rest_type") val restType: String?,
        @field:SerializedName("rest_times")
        val restTimes: List<RestTime>?,
        @field:SerializedName("rule_id") val ruleId: String?,
        @field:SerializedName("rule_name") val ruleName: String?,
        @field:SerializedName("rule_code") val ruleCode: String?,
        // 근무 기준시간
        @field:SerializedName("work_times") val workTimes: WorkTimes?,
        @field:SerializedName("work_hour") val workHour: String?,
        @field:SerializedName("overwork_hour") val overworkHour: String?,
        @field:SerializedName("use_start_check_time") val useStartCheckTime: String?,
        @field:SerializedName("start_check_times") val startCheckTimes: StartCheckTimes?
    ) {
        data class RequiredWorkTime(
            @field:SerializedName("start_at") val startAt: String,
            @field:SerializedName("end_at") val endAt: String
        ) : DailyWorkPlanTimeTable

        data class NoWorkTime(
            @field:SerializedName("start_at") val startAt: String,
            @field:SerializedName("end_at") val endAt: String
        )

        data class RestTime(
            @field:SerializedName("start_at") val startAt: String? = null,
            @field:SerializedName("end_at") val endAt: String? = null,
            @field:SerializedName("minute") val minute: String? = null,
            @field:SerializedName("after_hour") val afterHour: String? = null
        ) : DailyWorkPlanTimeTable {
            // minute, afterHour 가 모두 있으면 출근 기준 휴게시간, startAt, endAt 가 모두 있으면 고정 휴게시간
            fun isBaseStartWorkTime() = (minute != null) and (afterHour != null)
            /**
             * Needs both ends. A rest time with only `startAt` is not fixed. `and` is the infix
             * Boolean function, so both comparisons always run.
             */
            fun isFix() = (startAt != null) and (endAt != null)
            /**
             * Counts as none only when all four fields are null. Because the same check uses both
             * `&&`-free `and` forms, every side is evaluated, and there is no short-circuit. A
             * rest time with only `minute` set is neither none, fixed nor start-based.
             */
            fun isNone() = (startAt == null) and ((endAt == null) and (minute == null) and (afterHour == null))
        }

        /**
         * `nextDay` is kept as the raw string from the server and is not parsed here.
         */
        data class WorkTimes(
            @field:SerializedName("start_at") val startAt: String,
            @field:SerializedName("end_at") val endAt: String,
            @field:SerializedName("next_day") val nextDay: String
        ) : DailyWorkPlanTimeTable

        data class StartCheckTimes(
            @field:SerializedName("start_at") val startAt: String,
            @field:SerializedName("end_at") val endAt: String
        ) : DailyWorkPlanTimeTable

        /**
         * Marker shared by the time-range types so they can be handled together. It declares no
         * members.
         */
        interface DailyWorkPlanTimeTable
    }

    /**
     * True as soon as any vacation entry is a whole-day type. A null or empty list gives false.
     * Returns from inside `forEach` leave the whole function, because the lambda is inline.
     */
    fun isDayVacation(): Boolean {
        vacationData?.run {
            if (isNotEmpty()) {
                forEach {
                    if (it.typeIsDay) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Takes the title of the first whole-day vacation, in list order. Returns null when the list
     * is null, when no entry is a day type, or when that entry's title itself is null.
     */
    fun getDayVacationTitleOrNull(): String? {
        return vacationData?.run {
            firstOrNull {
                it.typeIsDay
            }
        }?.vacationTypeTitle
    }
}
