/*
 * Carries one day's work plan as immutable values: the date, the day-off type, the applied rule
 * with its rest times, planned and overtime hours, the working type, and string-typed flags for
 * vacation, existing plan and existing record.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.attendance.ApplyScope
import j7.b_2

/**
 * Only the rule fields and the rest-time list are nullable; every other property is required when
 * an instance is built.
 */
data class ResponseWorkPlan(
    @b_2("work_date")
    val workDate: String,
    @b_2("day_off_type")
    val dateOffType: Int,
    @b_2("is_vacation")
    val isVacation: String,
    @b_2("rule_id")
    val ruleId: String,
    @b_2("rule_code")
    val ruleCode: String?,
    @b_2("rule_name")
    val ruleName: String?,
    @b_2("rule_type")
    val ruleType: ApplyScope?,
    @b_2("rules")
    val rule: ResponseWorkRule.Rule?,
    @b_2("rest_type")
    val restType: String,
    @b_2("rest_times")
    val restTimeList: List<ResponseWorkRule.RestTime>?,
    @b_2("work_hour")
    val workHour: String,
    @b_2("overwork_hour")
    val overworkHour: String,
    @b_2("working_type")
    val workingType: String,
    @b_2("working_type_name")
    val workingTypeName: String,
    @b_2("working_code")
    val workingCode: String,
    @b_2("exist_work_plan")
    val existWorkPlan: String,
    @b_2("exist_record")
    val existRecord: String,
    @b_2("prev_next")
    val prevNext: String,
)
