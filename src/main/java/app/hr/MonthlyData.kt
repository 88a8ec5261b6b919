/*
 * Bundles a month's work-data response with the holiday records that accompany it.
 */
package app.hr

import kr.co.solvemex.office.network.model.hrwork.ResponseHoliday
import kr.co.solvemex.office.network.model.hrwork.ResponseMonthlyWorkData

data class MonthlyData(
    val data: ResponseMonthlyWorkData,
    val holidays: List<ResponseHoliday>
)
