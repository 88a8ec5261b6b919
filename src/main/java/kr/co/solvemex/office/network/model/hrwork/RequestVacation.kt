/*
 * Request body for a vacation submission, holding the approval fields plus one Detail per
 * requested entry, each of which can be built from a SubmitVacation.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.hr.SubmitVacation
import json.JsonName
import java.time.LocalDate

/**
 * year defaults to the current calendar year from LocalDate.now() at construction and is sent as
 * text; title falls back to the literal "title", and attachedFiles falls back to null.
 */
data class RequestVacation(
    @JsonName("form_id")
    val formId: String,

    @JsonName("node_id")
    val nodeId: Int,

    @JsonName("title")
    val title: String = "title",

    @JsonName("content")
    val content: String = "",

    @JsonName("comment")
    val comment: String,

    @JsonName("attached_files")
    val attachedFiles: List<String>? = null,

    @JsonName("preserved_term")
    val preservedTerm: Int,

    @JsonName("security_level")
    val securityLevel: String,

    @JsonName("line_users")
    val lineUsers: List<RequestLineUser>,

    @JsonName("user_nos")
    val userNos: List<String>,

    @JsonName("details")
    val details: List<Detail>,

    @JsonName("year")
    val year: String = LocalDate.now().year.toString()
) {
    /**
     * One requested vacation entry; days, startTime, endTime and hours may be null and are then
     * sent as null.
     */
    data class Detail(
        @JsonName("vacation_type_no")
        val vacationTypeNo: Int,

        @JsonName("vacation_date")
        val vacationDate: String,

        @JsonName("time_type")
        val timeType: String,

        @JsonName("days")
        val days: Int?,

        @JsonName("start_time")
        val startTime: String?,

        @JsonName("end_time")
        val endTime: String?,

        @JsonName("hours")
        val hours: Double?
    ) {
        /**
         * Copies a SubmitVacation, with timeType sent as its string form and both times as
         * HH:mm:ss text; endTime comes from calling endTime(), and a null time stays null through
         * the safe call.
         */
        constructor(submitVacation: SubmitVacation) : this(
            vacationTypeNo = submitVacation.vacationTypeNo,
            vacationDate = submitVacation.date,
            timeType = submitVacation.timeType.toString(),
            days = submitVacation.days,
            startTime = submitVacation.startTime?.formatPattern("HH:mm:ss"),
            endTime = submitVacation.endTime()?.formatPattern("HH:mm:ss"),
            hours = submitVacation.hours
        )
    }
}
