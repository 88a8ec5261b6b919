package kr.co.solvemex.office.network.model.schedule

import com.google.gson.annotations.SerializedName

/**
 * 일정 요청
 */
data class RequestSchedule(
    val title: String,
    val content: String,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("is_all_day") val isAllDay: Boolean,
    @SerializedName("schedule_repeat") val scheduleRepeat: ScheduleRepeat? = null,
    @SerializedName("schedule_alarm") val scheduleAlarm: ScheduleAlarm? = null,
    @SerializedName("schedule_alarm_list") val scheduleAlarms: List<ScheduleAlarm>? = null,
    @SerializedName("after_project_id") val afterProjectId: Long? = null,
    @SerializedName("modify_target_data") val modifyTargetData: RequestScheduleTargetInfo? = null
)
