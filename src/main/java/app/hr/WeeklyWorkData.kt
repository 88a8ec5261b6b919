/*
 * Bundles a work-data response with its holiday list; @JvmField exposes both as plain Java fields.
 */
package app.hr

import kr.co.solvemex.office.network.model.hrwork.ResponseHoliday
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkData

data class WeeklyWorkData(
    @JvmField
    val workData: ResponseWorkData,
    @JvmField
    val holidays: List<ResponseHoliday>
)
