/*
 * Describes a work-request form: its preserved term, security level, approval route kind, line
 * users and optional HR form settings.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.approval2.ApprovalRouteKind
import j7.b_2

data class ResponseWorkRequestForm(
    val id: String,
    @b_2("preserved_term")
    val preservedTerm: Int,
    @b_2("security_level")
    val securityLevel: String,
    @b_2("approval_method")
    val approvalMethod: ApprovalRouteKind?,
    @b_2("line_users")
    val lineUsers: List<ResponseLineUser>,
    @b_2("hr_form_config")
    val hrFormConfig: HrFormConfig?
) {
    /**
     * Holds the reason-modifiable setting as a String rather than a Boolean.
     */
    data class HrFormConfig(
        @b_2("is_reason_modifiable")
        val isReasonModifiable: String
    )
}
