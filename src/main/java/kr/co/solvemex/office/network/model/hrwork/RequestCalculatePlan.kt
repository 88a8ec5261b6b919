/*
 * Carries a plan-calculation request: node, user, year and month, plus a list of per-date work
 * entries, serialized under the JsonName keys.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.attendance.TimeRuleType
import json.JsonName

data class RequestCalculatePlan(
    @JsonName("node_id")
    val nodeId: String,
    @JsonName("user_no")
    val userNo: String,
    @JsonName("work_data")
    val workData: List<WorkData>,
    @JsonName("work_month")
    val workMonth: Int,
    @JsonName("work_year")
    val workYear: Int,
    @JsonName("calc_type")
    val calcType: String? = null
) {
    /**
     * Only the date and type are required; times, overnight and rule id default to null.
     */
    data class WorkData(
        @JsonName("work_date")
        val workDate: String,
        val type: TimeRuleType,
        @JsonName("start_time")
        val startTime: String? = null,
        @JsonName("end_time")
        val endTime: String? = null,
        val overnight: String? = null,
        @JsonName("rule_id")
        val ruleId: String? = null
    )
}
