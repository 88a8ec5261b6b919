package kr.co.solvemex.office.network.model.schedule

import json.JsonName

/**
 * 일정 요청
 */
data class RequestSchedule(
    val title: String,
    val content: String,
    @JsonName("start_date") val startDate: String?,
    @JsonName("end_date") val endDate: String?,
    @JsonName("is_all_day") val isAllDay: Boolean,
    @JsonName("schedule_repeat") val scheduleRepeat: ScheduleRepeat? = null,
    @JsonName("schedule_alarm") val scheduleAlarm: ScheduleAlarm? = null,
    @JsonName("schedule_alarm_list") val scheduleAlarms: List<ScheduleAlarm>? = null,
    @JsonName("after_project_id") val afterProjectId: Long? = null,
    @JsonName("modify_target_data") val modifyTargetData: RequestScheduleTargetInfo? = null
)
