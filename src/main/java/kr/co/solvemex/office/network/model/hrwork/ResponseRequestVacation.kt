/*
 * Gson fills this vacation registration response from JSON by matching each @SerializedName key,
 * so renaming a Kotlin property is harmless but the key strings must stay equal to the server's
 * field names. The outer object holds the approval document, the registrant and the node, several
 * exception lists and the per-date entries in requestDetails. The exception lists are typed
 * List<Any>, so Gson builds them with its default untyped mapping: JSON objects become maps and
 * numbers become doubles.
 */
package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * 휴가 등록 응답
 */
data class ResponseRequestVacation(
    @SerializedName("approval_date") val approvalDate: String,
    @SerializedName("approval_document_no") val approvalDocumentNo: String,
    @SerializedName("approval_status") val approvalStatus: Int,
    @SerializedName("comment") val comment: String,
    @SerializedName("date_exceptions") val dateExceptions: List<Any>,
    @SerializedName("id") val id: Int,
    @SerializedName("inactive_user_exceptions") val inactiveUserExceptions: List<Any>,
    @SerializedName("invalid_joindate_user_exceptions") val invalidJoindateUserExceptions: List<Any>,
    @SerializedName("node_id") val nodeId: Int,
    @SerializedName("node_name") val nodeName: String,
    @SerializedName("regist_date") val registDate: String,
    @SerializedName("register_name") val registerName: String,
    @SerializedName("register_no") val registerNo: Int,
    @SerializedName("remain_days_exceptions") val remainDaysExceptions: List<Any>,
    @SerializedName("request_details") val requestDetails: List<RequestDetail>,
    @SerializedName("rest_user_exceptions") val restUserExceptions: List<Any>,
    @SerializedName("type") val type: String,
    @SerializedName("unavailable_user_exceptions") val unavailableUserExceptions: List<Any>,
    @SerializedName("year") val year: Int
) {
    /**
     * Gson builds each element of requestDetails as one of these, using the same key mapping.
     * cancelFlag, timeType and useRegularFlag stay raw strings, so callers must interpret them.
     */
    data class RequestDetail(
        @SerializedName("cancel_flag") val cancelFlag: String,
        @SerializedName("days") val days: Int,
        @SerializedName("hours_per_day") val hoursPerDay: Int,
        @SerializedName("id") val id: Int,
        @SerializedName("office_user_no") val officeUserNo: Int,
        @SerializedName("time_type") val timeType: String,
        @SerializedName("use_regular_flag") val useRegularFlag: String,
        @SerializedName("vacation_cancel_no") val vacationCancelNo: Int,
        @SerializedName("vacation_date") val vacationDate: String,
        @SerializedName("vacation_request_no") val vacationRequestNo: Int,
        @SerializedName("vacation_type_no") val vacationTypeNo: Int,
        @SerializedName("vacation_type_title") val vacationTypeTitle: String
    )
}
