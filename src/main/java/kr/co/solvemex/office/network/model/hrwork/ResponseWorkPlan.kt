package kr.co.solvemex.office.network.model.hrwork

import app.attendance.ApplyScope
import com.google.gson.annotations.SerializedName

data class ResponseWorkPlan(
    @SerializedName("work_date")
    val workDate: String,
    @SerializedName("day_off_type")
    val dateOffType: Int,
    @SerializedName("is_vacation")
    val isVacation: String,
    @SerializedName("rule_id")
    val ruleId: String,
    @SerializedName("rule_code")
    val ruleCode: String?,
    @SerializedName("rule_name")
    val ruleName: String?,
    @SerializedName("rule_type")
    val ruleType: ApplyScope?,
    @SerializedName("rules")
    val rule: ResponseWorkRule.Rule?,
    @SerializedName("rest_type")
    val restType: String,
    @SerializedName("rest_times")
    val restTimeList: List<ResponseWorkRule.RestTime>?,
    @SerializedName("work_hour")
    val workHour: String,
    @SerializedName("overwork_hour")
    val overworkHour: String,
    @SerializedName("working_type")
    val workingType: String,
    @SerializedName("working_type_name")
    val workingTypeName: String,
    @SerializedName("working_code")
    val workingCode: String,
    @SerializedName("exist_work_plan")
    val existWorkPlan: String,
    @SerializedName("exist_record")
    val existRecord: String,
    @SerializedName("prev_next")
    val prevNext: String,
)
