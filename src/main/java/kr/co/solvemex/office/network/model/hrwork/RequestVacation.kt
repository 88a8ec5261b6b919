package kr.co.solvemex.office.network.model.hrwork

import app.hr.SubmitVacation
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * Vacation request body. year defaults to the device's current calendar year at construction time,
 * so a request built for next year's dates needs it passed explicitly.
 */
data class RequestVacation(
    @SerializedName("form_id")
    val formId: String,

    @SerializedName("node_id")
    val nodeId: Int,

    @SerializedName("title")
    val title: String = "title",

    @SerializedName("content")
    val content: String = "",

    @SerializedName("comment")
    val comment: String,

    @SerializedName("attached_files")
    val attachedFiles: List<String>? = null,

    @SerializedName("preserved_term")
    val preservedTerm: Int,

    @SerializedName("security_level")
    val securityLevel: String,

    @SerializedName("line_users")
    val lineUsers: List<RequestLineUser>,

    @SerializedName("user_nos")
    val userNos: List<String>,

    @SerializedName("details")
    val details: List<Detail>,

    @SerializedName("year")
    val year: String = LocalDate.now().year.toString()
) {
    /**
     * One vacation entry per date; days, startTime, endTime and hours are nullable, so fields not
     * given can be left unset.
     */
    data class Detail(
        @SerializedName("vacation_type_no")
        val vacationTypeNo: Int,

        @SerializedName("vacation_date")
        val vacationDate: String,

        @SerializedName("time_type")
        val timeType: String,

        @SerializedName("days")
        val days: Int?,

        @SerializedName("start_time")
        val startTime: String?,

        @SerializedName("end_time")
        val endTime: String?,

        @SerializedName("hours")
        val hours: Double?
    ) {
        /**
         * Maps a SubmitVacation, formatting times as "HH:mm:ss", e.g. 09:30 becomes "09:30:00"; a
         * null time stays null rather than an empty string.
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
