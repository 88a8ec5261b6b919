/*
 * Holds one record type option: its id, its name and includeWork, kept as a string.
 */
package kr.co.solvemex.office.network.model.hrtimecheck

import j7.b_2

data class ResponseETCTimeRecordType(
    val id: String,
    val name: String,
    @b_2("include_work")
    val includeWork: String
)
