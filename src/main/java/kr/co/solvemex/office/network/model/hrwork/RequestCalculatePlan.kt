package kr.co.solvemex.office.network.model.hrwork

import app.attendance.TimeRuleType
import com.google.gson.annotations.SerializedName

/**
 * Request body for a plan calculation; workYear and workMonth are sent as numbers, and calcType is
 * left out as null unless set.
 */
data class RequestCalculatePlan(
    @SerializedName("node_id")
    val nodeId: String,
    @SerializedName("user_no")
    val userNo: String,
    @SerializedName("work_data")
    val workData: List<WorkData>,
    @SerializedName("work_month")
    val workMonth: Int,
    @SerializedName("work_year")
    val workYear: Int,
    @SerializedName("calc_type")
    val calcType: String? = null
) {
    /**
     * One entry per work date; only type is required beyond the date, and the time, overnight and
     * rule fields stay null when absent.
     */
    data class WorkData(
        @SerializedName("work_date")
        val workDate: String,
        val type: TimeRuleType,
        @SerializedName("start_time")
        val startTime: String? = null,
        @SerializedName("end_time")
        val endTime: String? = null,
        val overnight: String? = null,
        @SerializedName("rule_id")
        val ruleId: String? = null
    )
}
