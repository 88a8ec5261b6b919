package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * Request body for an overtime work submission; SerializedName gives the snake_case key each field is
 * sent under, and content is the only field with a default, sent empty when omitted.
 */
data class RequestOverWork(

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

    @SerializedName("security_level")
    val securityLevel: String,

    @SerializedName("start_at")
    val startAt: String,

    val title: String,

    @SerializedName("work_date")
    val workDate: String,


    )
