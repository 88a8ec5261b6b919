/*
 * Holds one HR work request from the server and derives display values from its codes:
 * documentType turns formType into a WorkCategory, and the two status getters choose a label
 * string and a text color.
 */
package kr.co.solvemex.office.network.model.hr

import app.attendance.WorkCategory
import j7.b_2
import kr.co.solvemex.office.R

data class ResponseWorkRequest(
    val id: Long,
    @b_2("create_at")
    val createAt: String,
    val title: String,
    @b_2("office_user_no")
    val officeUserNo: Long,
    @b_2("approval_document_no")
    val approvalDocumentNo: Long,
    @b_2("user_name")
    val userName: String,
    val status: Int,
    @b_2("complete_at")
    val completeAt: String?,
    @b_2("form_type")
    val formType: String,
    val link: String,
    @b_2("has_template_content")
    val hasTemplateContent: Boolean
) {
    /**
     * Throws IllegalArgumentException for any formType outside the four listed, so read it only
     * for those types.
     */
    val documentType: WorkCategory
        get() = when (formType) {
            "hr_plan_personal" -> WorkCategory.PLAN
            "hr_work_modify" -> WorkCategory.WORK_MODIFY
            "hr_work_holiday" -> WorkCategory.WORK_HOLIDAY
            "hr_overwork" -> WorkCategory.OVERWORK
            else -> throw IllegalArgumentException("적절하지 않은 formType 입니다.")
        }

    /**
     * Returns 0 for unlisted statuses, so callers must treat 0 as no label; status 7 gives the
     * in-progress label.
     */
    val stringResIdWithStatus: Int
        get() = when (status) {
            1 -> R.string.document_state_temporary
            10 -> R.string.reject
            7 -> R.string.progress_type_in_progress
            8 -> R.string.reject
            else -> 0
        }

    val textColorWithStatus: Int
        get() = when (status) {
            10, 8 -> R.color.error
            1 -> R.color.text_grey_color
            else -> R.color.text_hint_color_5
        }
}
