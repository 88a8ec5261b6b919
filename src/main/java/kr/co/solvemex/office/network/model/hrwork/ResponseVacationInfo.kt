/*
 * Groups per-type remaining balances with usable types; only usableTypes may be null, so callers
 * must handle it.
 */
package kr.co.solvemex.office.network.model.hrwork

import json.JsonName

data class ResponseVacationInfo(
    @JsonName("remain_days_list") val remainDaysList: List<ResponseVacationRemainDays>,
    @JsonName("usable_types") val usableTypes: List<ResponseVacationUsableType>?,
)
