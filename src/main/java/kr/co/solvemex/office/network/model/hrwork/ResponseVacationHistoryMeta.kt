package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * Every field, including the year, the date bounds and the total hours, arrives as a raw string.
 * The SerializedName keys map the snake_case wire names, so renaming a property leaves its binding
 * unchanged.
 */
data class ResponseVacationHistoryMeta(
    @SerializedName("create_type") val createType: String,
    @SerializedName("year") val year: String,
    @SerializedName("current_start_date") val currentStartDate: String,
    @SerializedName("current_end_date") val currentEndDate: String,
    @SerializedName("prev_start_date") val prevStartDate: String,
    @SerializedName("prev_end_date") val prevEndDate: String,
    @SerializedName("next_start_date") val nextStartDate: String,
    @SerializedName("next_end_date") val nextEndDate: String,
    @SerializedName("use_total_hours") val useTotalHours: String
)
