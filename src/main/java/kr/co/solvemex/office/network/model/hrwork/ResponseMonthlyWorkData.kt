package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

data class ResponseMonthlyWorkData(
    @SerializedName("check_data_allowed")
    val checkDataAllowed: String,
    @SerializedName("monthly_sum_work_hour")
    val monthlySumWorkHour: String,
    @SerializedName("monthly_sum_plan_hour")
    val monthlySumPlanHour: String,
    @SerializedName("total_late")
    val totalLate: Int,
    @SerializedName("total_early_leave")
    val totalEarlyLeave: Int,
    @SerializedName("total_no_work")
    val totalNoWork: Int,
    @SerializedName("total_no_leave_check")
    val totalNoLeaveCheck: Int,
    @SerializedName("weekly_sum_list")
    val weeklySumList: List<WeeklySum>,
    @SerializedName("user_no")
    val userNo: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("user_work_data")
    val userWorkData: List<ResponseUserWorkData>,
    @SerializedName("nodes")
    val nodes: List<Node>,
    @SerializedName("working_type_no")
    val workingTypeNo: Int,
    @SerializedName("working_type_name")
    val workingTypeName: String
) {
    /**
     * Per-week totals; hour values stay strings exactly as sent.
     */
    data class WeeklySum(
        @SerializedName("is_select_type")
        val isSelectType: String,
        @SerializedName("weekly_sum_plan_hour")
        val weeklySumPlanHour: String,
        @SerializedName("weekly_sum_rest_hour")
        val weeklySumRestHour: String,
        @SerializedName("weekly_sum_work_hour")
        val weeklySumWorkHour: String
    )

    /**
     * Id and name pair from the "nodes" array.
     */
    data class Node(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String
    )
}
