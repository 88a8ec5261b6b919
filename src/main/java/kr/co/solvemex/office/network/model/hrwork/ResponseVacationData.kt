/*
 * Holds one vacation request detail read from JSON, keeping the time unit as a raw string that
 * typeIsDay and typeIsHour compare against "D" and "H".
 */
package kr.co.solvemex.office.network.model.hrwork

import json.JsonName

/**
 * Both checks are exact and case-sensitive, so "d" or any other code makes both flags false.
 */
data class ResponseVacationData(

    @JsonName("vacation_date") val vacationDate: String?,

    val days: Int?,

    @JsonName("end_time") val endTime: String,

    val hours: Double?,

    @JsonName("start_time") val startTime: String,

    @JsonName("time_type") val timeType: String,

    @JsonName("vacation_request_detail_no") val vacationRequestDetailNo: Int,

    @JsonName("vacation_type_no") val vacationTypeNo: Int,

    @JsonName("vacation_type_title") val vacationTypeTitle: String,
) {

    /** 일 단위 휴가인지 여부 */
    val typeIsDay: Boolean get() = (timeType == "D")

    /** 시간 단위 휴가인지 여부 */
    val typeIsHour: Boolean get() = (timeType == "H")
}
