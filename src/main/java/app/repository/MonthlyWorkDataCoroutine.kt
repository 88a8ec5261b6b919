/*
 * Loads one month's work data and the holidays between startDate and endDate for the same screen,
 * then hands both to onResult together. fetch is an extension on CoroutineScope, so both requests
 * start as async children of the caller's scope and run concurrently. Missing monthly data skips
 * the result entirely. A missing holiday list becomes an empty list, so only the monthly data is
 * required.
 */
package app.repository

import app.util.CallUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseHoliday
import kr.co.solvemex.office.network.model.hrwork.ResponseMonthlyWorkData

class MonthlyWorkDataCoroutine(
    private val onResult: (ResponseMonthlyWorkData, List<ResponseHoliday>) -> Unit,
    private val hrWorkRepository: HrWorkRepository,
    private val calYear: Int,
    private val calMonth: Int,
    private val startDate: String,
    private val endDate: String
) {

    suspend fun CoroutineScope.fetch() {
        // Unwraps BaseResponse.data. A null response or data gives null for the required value.
        val monthlyResponse = async {
            val baseRes = CallUtil.await(
                hrWorkRepository.serverService.getMonthlyWorkDataCalendar(
                    calYear,
                    calMonth
                )
            )
            baseRes?.data as ResponseMonthlyWorkData?
        }
        val holidayResponse = async {
            val baseRes = CallUtil.await(
                hrWorkRepository.serverService.getHolidays(startDate, endDate)
            )
            baseRes?.data as List<ResponseHoliday>?
        }
        // Awaiting the monthly result first only sets the order results are read in. Both requests
        // are already in flight.
        val monthlyWorkData = monthlyResponse.await() ?: return
        // Example: monthly data present and holidays null calls onResult with an empty list.
        val holidayList = holidayResponse.await() ?: emptyList()
        onResult(monthlyWorkData, holidayList)
    }
}
