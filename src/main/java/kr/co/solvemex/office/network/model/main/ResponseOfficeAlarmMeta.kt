/*
 * Holds a list response's page block; Page carries limit, offset and total as plain ints.
 */
package kr.co.solvemex.office.network.model.main

/**
 * Meta of offset-paged lists (alarms, board posts): the limit and offset asked for and the total.
 */
data class ResponseOfficeAlarmMeta(
    val page: Page
) {
    data class Page(
        val limit: Int,
        val offset: Int,
        val total: Int
    )
}
