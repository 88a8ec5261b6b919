package kr.co.solvemex.office.network.model.hrwork

import app.attendance.DayType
import app.attendance.TimeUnit
import com.google.gson.annotations.SerializedName

/**
 * Only remainDaysList is nullable; usableTypes and calendarData must be present, though either may
 * arrive as an empty list.
 */
data class ResponseVacationCalendar(

    @SerializedName("remain_days_list") val remainDaysList: List<ResponseVacationRemainDays>?,

    @SerializedName("usable_types") val usableTypes: List<ResponseVacationUsableType>,

    @SerializedName("calendar_data") val calendarData: List<CalendarData>,

) {
    /**
     * requestEnabled stays a raw string here and is not parsed into a boolean.
     */
    data class CalendarData(
        @SerializedName("date") val date: String,
        @SerializedName("day_off") val dayOff: Int,
        @SerializedName("day_title") val dayTitle: String?,
        @SerializedName("request_enabled") val requestEnabled: String,
        @SerializedName("vacation_request_details") val vacationRequestDetails: List<VacationRequestDetail>,
    ) {
        /**
         * Whether days or hours applies depends on timeType, so both are nullable.
         */
        data class VacationRequestDetail(
            @SerializedName("request_detail_id") val requestDetailId: Int,

            @SerializedName("vacation_type_no") val vacationTypeNo: Int,
            @SerializedName("vacation_type_title") val vacationTypeTitle: String,
            @SerializedName("time_type") val timeType: TimeUnit,

            @SerializedName("days") val days: Int?,

            @SerializedName("start_time") val startTime: String?,
            @SerializedName("end_time") val endTime: String?,
            @SerializedName("hours") val hours: Double?,
        )

        /** day_off 값을 근무일 구분으로 변환 */
        val workDayOffType: DayType
            get() = when (dayOff) {
                // Any dayOff value other than 1 or 2, including 0 or an unknown code, falls
                // through to WEEK_DAY.
                1 -> DayType.CLOSED_DAY // 휴업일
                2 -> DayType.HOLIDAY // 공휴일
                else -> DayType.WEEK_DAY
            }
    }
}
