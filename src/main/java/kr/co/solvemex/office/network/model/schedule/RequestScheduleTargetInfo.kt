package kr.co.solvemex.office.network.model.schedule

import calendar.model.RecurrenceScope

/**
 * 일정 수정 대상 정보
 */
data class RequestScheduleTargetInfo(
    val date: String?,
    val type: RecurrenceScope?
)
