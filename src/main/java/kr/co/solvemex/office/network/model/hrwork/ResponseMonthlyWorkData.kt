/*
 * Holds one user's monthly work summary as a JSON response: month-level hour sums and counts,
 * weekly sums, per-entry work data and id/name nodes, each property paired by @JsonName with a
 * snake_case key.
 */
package kr.co.solvemex.office.network.model.hrwork

import json.JsonName

/**
 * Every property is non-null with no default; hour sums stay strings while the late, early-leave
 * and missing-check totals are Int counts.
 */
data class ResponseMonthlyWorkData(
    @JsonName("check_data_allowed")
    val checkDataAllowed: String,
    @JsonName("monthly_sum_work_hour")
    val monthlySumWorkHour: String,
    @JsonName("monthly_sum_plan_hour")
    val monthlySumPlanHour: String,
    @JsonName("total_late")
    val totalLate: Int,
    @JsonName("total_early_leave")
    val totalEarlyLeave: Int,
    @JsonName("total_no_work")
    val totalNoWork: Int,
    @JsonName("total_no_leave_check")
    val totalNoLeaveCheck: Int,
    @JsonName("weekly_sum_list")
    val weeklySumList: List<WeeklySum>,
    @JsonName("user_no")
    val userNo: Int,
    @JsonName("name")
    val name: String,
    @JsonName("user_work_data")
    val userWorkData: List<ResponseUserWorkData>,
    @JsonName("nodes")
    val nodes: List<Node>,
    @JsonName("working_type_no")
    val workingTypeNo: Int,
    @JsonName("working_type_name")
    val workingTypeName: String
) {
    /**
     * One weekly total row, with plan, rest and work hours as strings, and isSelectType as a
     * string rather than a Boolean.
     */
    data class WeeklySum(
        @JsonName("is_select_type")
        val isSelectType: String,
        @JsonName("weekly_sum_plan_hour")
        val weeklySumPlanHour: String,
        @JsonName("weekly_sum_rest_hour")
        val weeklySumRestHour: String,
        @JsonName("weekly_sum_work_hour")
        val weeklySumWorkHour: String
    )

    /**
     * A plain id and name pair listed in nodes.
     */
    data class Node(
        @JsonName("id")
        val id: Int,
        @JsonName("name")
        val name: String
    )
}
