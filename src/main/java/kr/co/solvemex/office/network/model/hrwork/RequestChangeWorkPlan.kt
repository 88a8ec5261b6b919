package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName
import java.util.Date

// 계획변경 신청
data class RequestChangeWorkPlan(
    val title: String,
    val content: String = "",
    @SerializedName("form_id")
    val formId: String,
    @SerializedName("node_id")
    val nodeId: String,
    @SerializedName("preserved_term")
    val preservedTerm: Int,
    @SerializedName("security_level")
    val securityLevel: String,
    @SerializedName("line_users")
    val lineUsers: List<RequestLineUser>,
    @SerializedName("user_no")
    val userNo: String,
    val plan: List<WorkPlan>
) {
    data class WorkPlan(
        @SerializedName("work_date")
        var workDate: String? = null,
        @SerializedName("rule_id")
        var ruleId: String? = null,
        @Transient
        var date: Date? = null,
        @Transient
        var prevRule: ResponseWorkPlan? = null,
        @Transient
        var rule: ResponseWorkRule? = null
    ) {
        /**
         * Set per instance from the clock, outside the constructor, so equals and copy ignore it,
         * and two plans created in the same millisecond share an id.
         */
        val id = System.currentTimeMillis().toString()

        /**
         * prevRule is not checked, so a plan with no previous rule still passes.
         */
        fun isCorrect(): Boolean {
            return workDate != null && ruleId != null && date != null && rule != null
        }
    }
}
