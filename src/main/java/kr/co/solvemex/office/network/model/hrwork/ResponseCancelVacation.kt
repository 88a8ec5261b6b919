/*
 * Holds the parsed reply to a vacation cancellation as one approval record. Gson maps each JSON
 * key named in SerializedName onto its property, and each element of cancel_details becomes one
 * CancelDetail. Neither class runs any logic of its own.
 */
package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * Every property is declared non-null, yet Gson fills fields by reflection, so a key absent from
 * the JSON can still leave null here.
 */
data class ResponseCancelVacation(
    @SerializedName("approval_date") val approvalDate: String,
    @SerializedName("approval_document_no") val approvalDocumentNo: String,
    @SerializedName("approval_status") val approvalStatus: Int,
    @SerializedName("cancel_details") val cancelDetails: List<CancelDetail>,
    @SerializedName("comment") val comment: String,
    @SerializedName("id") val id: Int,
    @SerializedName("node_id") val nodeId: Int,
    @SerializedName("node_name") val nodeName: String,
    @SerializedName("regist_date") val registDate: String,
    @SerializedName("register_name") val registerName: String,
    @SerializedName("register_no") val registerNo: Int,
    @SerializedName("type") val type: String,
    @SerializedName("year") val year: Int
) {
    /**
     * Both days and hoursPerDay are Int, so the JSON must carry whole numbers for them.
     */
    data class CancelDetail(
        @SerializedName("days") val days: Int,
        @SerializedName("hours_per_day") val hoursPerDay: Int,
        @SerializedName("id") val id: Int,
        @SerializedName("office_user_no") val officeUserNo: Int,
        @SerializedName("time_type") val timeType: String,
        @SerializedName("vacation_date") val vacationDate: String,
        @SerializedName("vacation_request_detail_no") val vacationRequestDetailNo: Int,
        @SerializedName("vacation_request_no") val vacationRequestNo: Int,
        @SerializedName("vacation_type_no") val vacationTypeNo: Int,
        @SerializedName("vacation_type_title") val vacationTypeTitle: String
    )
}
