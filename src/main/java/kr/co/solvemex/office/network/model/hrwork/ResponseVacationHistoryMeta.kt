package kr.co.solvemex.office.network.model.hrwork

import json.JsonName

/**
 * Every field, including the year, the date bounds and the total hours, arrives as a raw string.
 * The SerializedName keys map the snake_case wire names, so renaming a property leaves its binding
 * unchanged.
 */
data class ResponseVacationHistoryMeta(
    @JsonName("create_type") val createType: String,
    @JsonName("year") val year: String,
    @JsonName("current_start_date") val currentStartDate: String,
    @JsonName("current_end_date") val currentEndDate: String,
    @JsonName("prev_start_date") val prevStartDate: String,
    @JsonName("prev_end_date") val prevEndDate: String,
    @JsonName("next_start_date") val nextStartDate: String,
    @JsonName("next_end_date") val nextEndDate: String,
    @JsonName("use_total_hours") val useTotalHours: String
)
