/*
 * Holds one user's work-hour summary decoded from JSON by Gson, with each property bound to the
 * snake_case key named in its SerializedName annotation. The hour totals and remainders arrive as
 * strings, so any arithmetic on them needs parsing first. The userWorkData list and the nodes list
 * are kept in the order the JSON gives.
 */
package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

data class ResponseWorkData(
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
        val workingTypeName: String,
        @SerializedName("sum_total_work_hour")
        val sumTotalWorkHour: String,
        @SerializedName("sum_work_hour")
        val sumWorkHour: String,
        @SerializedName("sum_overwork_hour")
        val sumOverworkHour: String,
        @SerializedName("sum_night_work_hour")
        val sumNightWorkHour: String,
        @SerializedName("is_select_type")
        val isSelectType: String,
        @SerializedName("remain_work_hour")
        val remainWorkHour: String,
        @SerializedName("remain_overwork_hour")
        val remainOverworkHour: String,
        @SerializedName("sum_plan_work_hour")
        val sumPlanWorkHour: String
) {
    /**
     * Each entry in nodes becomes one Node, which pairs a numeric id with a display name.
     */
    data class Node(
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String
    )
}
