/*
 * Fetches work data and holidays for one date range in parallel and passes both to onResult. load
 * starts two async jobs in the given scope. The nested fetchers each wrap one serverService call
 * through CallUtil.execute and return its data or null. Missing work data stops the whole load,
 * while missing holidays become an empty list.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kr.co.solvemex.office.network.model.hrwork.ResponseHoliday
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkData
import app.util.CallUtil

class WorkDataHolidaysLoader(
    private val onResult: (ResponseWorkData, List<ResponseHoliday>) -> Unit,
    private val repository: HrWorkRepository,
    private val rangeStart: String,
    private val rangeEnd: String,
) {
    suspend fun load(scope: CoroutineScope) {
        val workDataDeferred = scope.async {
            WorkDataFetcher(repository, rangeStart, rangeEnd).fetch()
        }
        val holidaysDeferred = scope.async {
            HolidaysFetcher(repository, rangeStart, rangeEnd).fetch()
        }
        // Returning here leaves the holidays job in the scope with its result unused, and onResult
        // is never called.
        val workData = workDataDeferred.await() ?: return
        val holidays = holidaysDeferred.await()
        onResult(workData, holidays ?: emptyList())
    }

    class WorkDataFetcher(
        private val repository: HrWorkRepository,
        private val rangeStart: String,
        private val rangeEnd: String,
    ) {
        suspend fun fetch(): ResponseWorkData? {
            return CallUtil.execute(repository.serverService.getWorkDataCalendar(rangeStart, rangeEnd))?.data
        }
    }

    class HolidaysFetcher(
        private val repository: HrWorkRepository,
        private val rangeStart: String,
        private val rangeEnd: String,
    ) {
        suspend fun fetch(): List<ResponseHoliday>? {
            return CallUtil.execute(repository.serverService.getHolidays(rangeStart, rangeEnd))?.data
        }
    }
}
