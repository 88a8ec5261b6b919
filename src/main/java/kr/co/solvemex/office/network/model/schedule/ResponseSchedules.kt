package kr.co.solvemex.office.network.model.schedule

import com.google.gson.annotations.SerializedName

/**
 * Groups the five schedule lists from one response; every list is non-null, so each JSON key must
 * be present.
 */
data class ResponseSchedules(
        @SerializedName("personal_schedule_list") val personalSchedules: List<ResponseSchedule>,
        @SerializedName("shared_schedule_list") val sharedSchedules: List<ResponseSchedule>,
        @SerializedName("special_day_list") val specialDays: List<ResponseSchedule>,
        @SerializedName("lunar_day_list") val lunarDays: List<ResponseSchedule>,
        @SerializedName("birthday_list") val birthdays: List<ResponseSchedule>
)
