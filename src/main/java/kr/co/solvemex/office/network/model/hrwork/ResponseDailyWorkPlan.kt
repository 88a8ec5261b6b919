/*
 * Holds one day's work-plan response, with each property bound to a JSON key through JsonName:
 * whether work data and a plan exist, the applied rule, the rule's time windows, overwork, holiday
 * extra work, vacations and extra work time. Nested WorkTimeData groups the rule's time settings.
 * Several of its window types share the DailyWorkPlanTimeTable marker so they can be handled as
 * one kind. The two methods only read vacationData to detect a full-day vacation.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.attendance.ApplyScope
import json.JsonName

/**
 * Existence flags such as workDataExists and planExists are typed as strings, not booleans, so
 * callers compare their text.
 */
data class ResponseDailyWorkPlan(
    @field:JsonName("work_data_exists") val workDataExists: String,
    @field:JsonName("work_data_no") val workDataNo: Int,
    @field:JsonName("work_date") val workDate: String,
    @field:JsonName("plan_exists") val planExists: String,
    @field:JsonName("day_off_type") val dayOffType: Int,
    // 근무 결과 구분(rule_type)
    @field:JsonName("rule_type") val ruleType: ApplyScope,
    // 적용된 근무규칙 (rule_name)
    @field:JsonName("rule_name") val ruleName: String,
    // 근무 해당 시간
    @field:JsonName("work_time_data") val workTimeData: WorkTimeData?,
    // 초과 근무 시간
    @field:JsonName("overwork_data") val overworkData: List<ResponseOverworkData>?,
    // 초과 신청 소계
    @field:JsonName("approval_overwork_hour") val approvalOverworkHour: String,
    @field:JsonName("holiday_extra_work_data") val holidayExtraWorkData: ResponseHolidayExtraWorkData?,
    @field:JsonName("approval_holiday_extra_work_hour") val approvalHolidayExtraWorkHour: String,
    @field:JsonName("vacation_data") val vacationData: List<ResponseVacationData>?,
    @field:JsonName("extra_work_time_data") val extraWorkTimeData: List<ResponseExtraWorkTimeData>?
) {
    /**
     * Every property here is nullable, so callers must handle any part of the rule's time settings
     * being absent.
     */
    data class WorkTimeData(
        @field:JsonName("use_required_work_time") val useRequiredWorkTime: String?,
        @field:JsonName("required_work_time") val requiredWorkTime: RequiredWorkTime?,
        @field:JsonName("use_nowork_time") val useNoworkTime: String?,
        // 공제시간
        @field:JsonName("nowork_times") val noworkTimes: List<NoWorkTime>?,
        @field:JsonName("min_worktime") val minWorktime: String?,
        @field:JsonName("max_worktime") val maxWorktime: String?,
        @field:JsonName("rest_type") val restType: String?,
        @field:JsonName("rest_times")
        val restTimes: List<RestTime>?,
        @field:JsonName("rule_id") val ruleId: String?,
        @field:JsonName("rule_name") val ruleName: String?,
        @field:JsonName("rule_code") val ruleCode: String?,
        // 근무 기준시간
        @field:JsonName("work_times") val workTimes: WorkTimes?,
        @field:JsonName("work_hour") val workHour: String?,
        @field:JsonName("overwork_hour") val overworkHour: String?,
        @field:JsonName("use_start_check_time") val useStartCheckTime: String?,
        @field:JsonName("start_check_times") val startCheckTimes: StartCheckTimes?
    ) {
        data class RequiredWorkTime(
            @field:JsonName("start_at") val startAt: String,
            @field:JsonName("end_at") val endAt: String
        ) : DailyWorkPlanTimeTable

        data class NoWorkTime(
            @field:JsonName("start_at") val startAt: String,
            @field:JsonName("end_at") val endAt: String
        )

        /**
         * All four fields default to null, and the flags below classify an entry by which pair is
         * present.
         */
        data class RestTime(
            @field:JsonName("start_at") val startAt: String? = null,
            @field:JsonName("end_at") val endAt: String? = null,
            @field:JsonName("minute") val minute: String? = null,
            @field:JsonName("after_hour") val afterHour: String? = null
        ) : DailyWorkPlanTimeTable {
            // minute, afterHour 가 모두 있으면 출근 기준 휴게시간, startAt, endAt 가 모두 있으면 고정 휴게시간
            val isBaseStartWorkTime get() = (minute != null) and (afterHour != null)
            /**
             * Uses the non-short-circuit and, so both sides are always evaluated. For example,
             * startAt "12:00" with endAt null gives false. An entry with all four fields set is
             * both isFix and isBaseStartWorkTime, and nothing here prevents that.
             */
            val isFix get() = (startAt != null) and (endAt != null)
            /**
             * True only when all four fields are null.
             */
            val isNone get() = (startAt == null) and ((endAt == null) and (minute == null) and (afterHour == null))
        }

        data class WorkTimes(
            @field:JsonName("start_at") val startAt: String,
            @field:JsonName("end_at") val endAt: String,
            @field:JsonName("next_day") val nextDay: String
        ) : DailyWorkPlanTimeTable

        data class StartCheckTimes(
            @field:JsonName("start_at") val startAt: String,
            @field:JsonName("end_at") val endAt: String
        ) : DailyWorkPlanTimeTable

        /**
         * Has no members. RequiredWorkTime, RestTime, WorkTimes and StartCheckTimes implement it,
         * but NoWorkTime does not.
         */
        interface DailyWorkPlanTimeTable
    }

    /**
     * Returns true at the first vacation entry whose typeIsDay is set. A null or empty list, or
     * one with no day-type entry, yields false.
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
     * Applies the same typeIsDay test as isDayVacation and returns the first match's
     * vacationTypeTitle. If isDayVacation is false, this returns null.
     */
    fun getDayVacationTitleOrNull(): String? {
        return vacationData?.run {
            firstOrNull {
                it.typeIsDay
            }
        }?.vacationTypeTitle
    }
}
