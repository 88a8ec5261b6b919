package kr.co.solvemex.office.network.model.main

/**
 * Unread alarms per service, from `GET alarms/count`.
 */
data class ResponseOfficeAlarmCount(
    val counts: List<Count>
) {
    data class Count(
        val service: String,
        val count: Long
    )
}
