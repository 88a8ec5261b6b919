package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

// 휴일근무 신청
data class RequestHolidayWork(
    val comment: String,
    val content: String = "",
    @SerializedName("end_at")
    val endAt: String,
    @SerializedName("form_id")
    val formId: String,
    @SerializedName("line_users")
    val lineUsers: List<RequestLineUser>,
    @SerializedName("node_id")
    val nodeId: String,
    val overnight: String,
    @SerializedName("preserved_term")
    val preservedTerm: Int,
    @SerializedName("rule_id")
    val ruleId: String?,
    @SerializedName("security_level")
    val securityLevel: String,
    @SerializedName("start_at")
    val startAt: String,
    val title: String,
    @SerializedName("use_rule")
    val useRule: String,
    @SerializedName("work_date")
    val workDate: String
)
