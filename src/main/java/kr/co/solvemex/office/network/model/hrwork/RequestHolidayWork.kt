package kr.co.solvemex.office.network.model.hrwork

import j7.b_2

// 휴일근무 신청
data class RequestHolidayWork(
    val comment: String,
    val content: String = "",
    @b_2("end_at")
    val endAt: String,
    @b_2("form_id")
    val formId: String,
    @b_2("line_users")
    val lineUsers: List<RequestLineUser>,
    @b_2("node_id")
    val nodeId: String,
    val overnight: String,
    @b_2("preserved_term")
    val preservedTerm: Int,
    @b_2("rule_id")
    val ruleId: String?,
    @b_2("security_level")
    val securityLevel: String,
    @b_2("start_at")
    val startAt: String,
    val title: String,
    @b_2("use_rule")
    val useRule: String,
    @b_2("work_date")
    val workDate: String
)
