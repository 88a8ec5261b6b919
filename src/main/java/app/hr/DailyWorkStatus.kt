/*
 * Groups one day's status type and date with three optional work records: daily data, the daily
 * plan and a user entry taken from monthly data. @JvmField lets Java read the fields directly.
 */
package app.hr

import attendance.DailyWorkStatusType
import java.time.LocalDate
import kr.co.solvemex.office.network.model.hrwork.ResponseDailyWorkData
import kr.co.solvemex.office.network.model.hrwork.ResponseDailyWorkPlan
import kr.co.solvemex.office.network.model.hrwork.ResponseUserWorkData

data class DailyWorkStatus(
    @JvmField
    val type: DailyWorkStatusType,
    @JvmField
    val localDate: LocalDate,
    @JvmField
    val dailyWorkData: ResponseDailyWorkData?,
    @JvmField
    val dailyWorkPlan: ResponseDailyWorkPlan?,
    @JvmField
    val workDataFromMonthlyWorkData: ResponseUserWorkData?
)
