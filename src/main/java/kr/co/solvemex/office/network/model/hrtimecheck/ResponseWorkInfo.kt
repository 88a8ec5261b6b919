/*
 * Holds one day's attendance record as read from JSON and adds helpers that turn its raw strings
 * and codes into a Calendar, a localized status label, status enums and yes/no flags. The date is
 * parsed on each call. The enable and allow flags are worked out from the raw strings through
 * isYes each time they are read.
 */
package kr.co.solvemex.office.network.model.hrtimecheck

import android.content.Context

import app.attendance.CheckInStatus
import app.attendance.WorkCheckStatus
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import app.util3.TextUtils2.parseDate

import json.JsonName

import java.util.Calendar

import kr.co.solvemex.office.R

/**
 * 출퇴근 근무 정보
 */
data class ResponseWorkInfo(
    /**
     * 근무 날짜 (yyyy-MM-dd)
     */
    val date: String,

    @JsonName("start_at")
    val startAt: String,

    /**
     * 출근 가능 여부
     */
    @JsonName("enable_start")
    val enableStart: String,

    /**
     * 출근 상태 코드
     */
    @JsonName("start_status")
    val startStatus: Int,

    @JsonName("end_at")
    val endAt: String,

    /**
     * 퇴근 가능 여부
     */
    @JsonName("enable_end")
    val enableEnd: String,

    /**
     * 퇴근 상태 코드
     */
    @JsonName("end_status")
    val endStatus: Int,

    @JsonName("enable_etc")
    val enableEtc: String,
    @JsonName("work_status")
    val workStatus: String?,
    @JsonName("work_plan_txt")
    val workPlanText: String?,
    @JsonName("work_time_txt")
    val workTimeText: String?,
    @JsonName("allowed_outside")
    val allowedOutSide: String,

    /**
     * 근무 정보중 출퇴근 정보
     */
    val details: List<ResponseTimeTable>) {

    /**
     * Returns a new Calendar. When date does not parse with the yyyy-MM-dd pattern, the Calendar
     * keeps the current time instead of failing.
     */
    fun getFormattedCalendar():Calendar{
        val calendar = Calendar.getInstance()
        date.parseDate("yyyy-MM-dd")?.let {
            calendar.time = it
        }
        return calendar
    }


    /**
     * Only the three listed server status strings are swapped for localized resources. Any other
     * value is passed through unchanged, and a null status becomes an empty string.
     */
    fun getWorkStatusString(context: Context): String{
        return when(workStatus){
            "출근전" -> context.getString(R.string.text_timecheck)
            "근무중" -> context.getString(R.string.text_work)
            "근무 종료" -> context.getString(R.string.text_off_work)
            else -> workStatus ?: ""
        }
    }

    /**
     * The start and end codes map to different enums: CheckInStatus for start and WorkCheckStatus
     * for end.
     */
    fun getStartWorkType() = CheckInStatus.fromCode(startStatus)
    fun getEndWorkType() = WorkCheckStatus.fromCode(endStatus)


    val canAllowedOutSide: Boolean
        get() = allowedOutSide.isYes()


    val canCheckStartWork: Boolean
        get() = enableStart.isYes()

    val canCheckEndWork: Boolean
        get() = enableEnd.isYes()
}
