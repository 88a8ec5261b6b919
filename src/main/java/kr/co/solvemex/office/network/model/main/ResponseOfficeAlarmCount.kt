/*
 * Unread counts arrive as a list; a ServiceCount built without arguments has an empty service and
 * a zero count.
 */
package kr.co.solvemex.office.network.model.main

/**
 * Unread alarms per service (AppModule values: "mail", "bbs", "sign", ...).
 */
data class ResponseOfficeAlarmCount(
    val services: List<ServiceCount>
) {
    data class ServiceCount(
        val service: String = "",
        val count: Long = 0
    )
}
