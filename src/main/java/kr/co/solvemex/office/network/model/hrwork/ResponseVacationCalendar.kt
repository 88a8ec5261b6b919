/*
 * Models a vacation calendar response read through @JsonName-mapped fields: optional remaining-day
 * records, usable vacation types, and one CalendarData per date with its request details. Each
 * day's numeric dayOff code becomes a DayType through workDayOffType.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.attendance.DayType
import app.attendance.TimeUnit
import json.JsonName

/**
 * Only remainDaysList is nullable; usableTypes and calendarData are declared non-null, so the
 * response must carry them.
 */
data class ResponseVacationCalendar(

    @JsonName("remain_days_list") val remainDaysList: List<ResponseVacationRemainDays>?,

    @JsonName("usable_types") val usableTypes: List<ResponseVacationUsableType>,

    @JsonName("calendar_data") val calendarData: List<CalendarData>,

) {
    /**
     * requestEnabled is kept as the raw string rather than a Boolean.
     */
    data class CalendarData(
        @JsonName("date") val date: String,
        @JsonName("day_off") val dayOff: Int,
        @JsonName("day_title") val dayTitle: String?,
        @JsonName("request_enabled") val requestEnabled: String,
        @JsonName("vacation_request_details") val vacationRequestDetails: List<VacationRequestDetail>,
    ) {
        data class VacationRequestDetail(
            @JsonName("request_detail_id") val requestDetailId: Int,

            @JsonName("vacation_type_no") val vacationTypeNo: Int,
            @JsonName("vacation_type_title") val vacationTypeTitle: String,
            @JsonName("time_type") val timeType: TimeUnit,

            @JsonName("days") val days: Int?,

            @JsonName("start_time") val startTime: String?,
            @JsonName("end_time") val endTime: String?,
            @JsonName("hours") val hours: Double?,
        )

        /** day_off 값을 근무일 구분으로 변환 */
        val workDayOffType: DayType
            get() = when (dayOff) {
                // Any dayOff other than 1 or 2, such as 0 or 5, falls through to WEEK_DAY.
                1 -> DayType.CLOSED_DAY // 휴업일
                2 -> DayType.HOLIDAY // 공휴일
                else -> DayType.WEEK_DAY
            }
    }
}
