/*
 * Holds a work-plan change request: the approval line, the user and one WorkPlan entry per date.
 * Each WorkPlan pairs workDate and ruleId with JVM-transient fields that hold the parsed date and
 * the chosen and previous rules.
 */
package kr.co.solvemex.office.network.model.hrwork

import j7.b_2
import java.util.Date

// 계획변경 신청
data class RequestChangeWorkPlan(
    val title: String,
    val content: String = "",
    @b_2("form_id")
    val formId: String,
    @b_2("node_id")
    val nodeId: String,
    @b_2("preserved_term")
    val preservedTerm: Int,
    @b_2("security_level")
    val securityLevel: String,
    @b_2("line_users")
    val lineUsers: List<RequestLineUser>,
    @b_2("user_no")
    val userNo: String,
    val plan: List<WorkPlan>
) {
    data class WorkPlan(
        @b_2("work_date")
        var workDate: String? = null,
        @b_2("rule_id")
        var ruleId: String? = null,
        @Transient
        var date: Date? = null,
        @Transient
        var prevRule: ResponseWorkPlan? = null,
        @Transient
        var rule: ResponseWorkRule? = null
    ) {
        /**
         * Set when the object is built, from the current millisecond time, so entries created in
         * the same millisecond share an id; being outside the constructor, it is left out of
         * equals, hashCode and copy.
         */
        val id = System.currentTimeMillis().toString()

        /**
         * prevRule is not checked, so an entry with no previous plan still counts as complete.
         */
        fun isCorrect(): Boolean {
            return workDate != null && ruleId != null && date != null && rule != null
        }
    }
}
