package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * 휴가 상태정보
 */
data class ResponseVacationState(
    @SerializedName("user_no") val userNo: Int = -1,
    @SerializedName("apply_start_date") val applyStartDate: String = "0",
    @SerializedName("apply_end_date") val applyEndDate: String = "0",
    @SerializedName("total_created_days") val totalCreatedDays: String = "0",
    @SerializedName("total_created_hours") val totalCreatedHours: String = "0",
    @SerializedName("total_used_days") val totalUsedDays: String = "0",
    @SerializedName("total_used_hours") val totalUsedHours: String = "0",
    @SerializedName("total_remain_days") val totalRemainDays: String = "0",
    @SerializedName("total_remain_hours") val totalRemainHours: String = "0",
    @SerializedName("remain_days") val remainDays: List<RemainDay> = emptyList()
){
    /**
     * 휴가 일수 정보
     */
    data class RemainDay(
        @SerializedName("title") val title: String,
        @SerializedName("days") val days: String,
        @SerializedName("hours") val hours: String
    )
}
