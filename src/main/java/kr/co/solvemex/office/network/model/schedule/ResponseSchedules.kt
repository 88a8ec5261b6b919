/*
 * Bundles five non-null lists of ResponseSchedule entries decoded from one JSON object by their
 * JsonName keys: personal, shared, special days, lunar days and birthdays.
 */
package kr.co.solvemex.office.network.model.schedule

import json.JsonName

data class ResponseSchedules(
        @JsonName("personal_schedule_list") val personalSchedules: List<ResponseSchedule>,
        @JsonName("shared_schedule_list") val sharedSchedules: List<ResponseSchedule>,
        @JsonName("special_day_list") val specialDays: List<ResponseSchedule>,
        @JsonName("lunar_day_list") val lunarDays: List<ResponseSchedule>,
        @JsonName("birthday_list") val birthdays: List<ResponseSchedule>
)
