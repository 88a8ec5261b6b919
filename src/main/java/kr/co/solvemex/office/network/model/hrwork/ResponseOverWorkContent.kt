/*
 * Holds one overtime entry as a work date plus unparsed start and end strings.
 */
package kr.co.solvemex.office.network.model.hrwork

import j7.b_2

data class ResponseOverWorkContent(
    @b_2("work_date")
    val workDate: String,
    @b_2("start_at")
    val startAt: String,
    @b_2("end_at")
    val endAt: String
)
