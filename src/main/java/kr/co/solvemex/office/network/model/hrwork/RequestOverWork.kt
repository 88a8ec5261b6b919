package kr.co.solvemex.office.network.model.hrwork

import json.JsonName

/**
 * Request body for an overtime work submission; SerializedName gives the snake_case key each field is
 * sent under, and content is the only field with a default, sent empty when omitted.
 */
data class RequestOverWork(

    val comment: String,

    val content: String = "",

    @JsonName("end_at")
    val endAt: String,

    @JsonName("form_id")
    val formId: String,

    @JsonName("line_users")
    val lineUsers: List<RequestLineUser>,

    @JsonName("node_id")
    val nodeId: String,

    val overnight: String,

    @JsonName("preserved_term")
    val preservedTerm: Int,

    @JsonName("security_level")
    val securityLevel: String,

    @JsonName("start_at")
    val startAt: String,

    val title: String,

    @JsonName("work_date")
    val workDate: String,


    )
