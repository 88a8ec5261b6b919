package kr.co.solvemex.office.network.model.hrwork

import json.JsonName

/**
 * 휴가 상태정보
 */
data class ResponseVacationState(
    @JsonName("user_no") val userNo: Int = -1,
    @JsonName("apply_start_date") val applyStartDate: String = "0",
    @JsonName("apply_end_date") val applyEndDate: String = "0",
    @JsonName("total_created_days") val totalCreatedDays: String = "0",
    @JsonName("total_created_hours") val totalCreatedHours: String = "0",
    @JsonName("total_used_days") val totalUsedDays: String = "0",
    @JsonName("total_used_hours") val totalUsedHours: String = "0",
    @JsonName("total_remain_days") val totalRemainDays: String = "0",
    @JsonName("total_remain_hours") val totalRemainHours: String = "0",
    @JsonName("remain_days") val remainDays: List<RemainDay> = emptyList()
){
    /**
     * 휴가 일수 정보
     */
    data class RemainDay(
        @JsonName("title") val title: String,
        @JsonName("days") val days: String,
        @JsonName("hours") val hours: String
    )
}
