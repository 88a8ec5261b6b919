/*
 * Holds one vacation type's remaining balance, with category parsed into PeriodType while
 * remaining days and hours stay raw strings.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.attendance.PeriodType
import json.JsonName

data class ResponseVacationRemainDays(
    @JsonName("type_no") val typeNo: Int,
    @JsonName("type_title") val typeTitle: String,
    @JsonName("category") val category: PeriodType,
    @JsonName("remain_days") val remainDays: String,
    @JsonName("remain_hours") val remainHours: String,
)
