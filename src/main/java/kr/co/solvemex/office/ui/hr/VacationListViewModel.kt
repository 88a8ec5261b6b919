/*
 * Loads a year of vacation status for each start date and caches the requested vacations and
 * vacation state under that date, so a year already present in both maps is not fetched again.
 * refreshVacationStatus drops one date's cache entries and asks again for the year starting on
 * that date. requestCompleteVacationStatus launches the fetch in viewModelScope and calls the
 * caller back on the main thread. When no start date is given, the server's current start date
 * becomes the cache key and useHours is updated.
 */
package kr.co.solvemex.office.ui.hr

import app.util.formatDate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.repository.HrWorkRepository

import app.util3.CalendarUtils
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import app.util3.TextUtils2.parseLocalDate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kr.co.solvemex.office.network.model.hrwork.ResponseCreatedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationHistoryMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationState

class VacationListViewModel(val repository: HrWorkRepository) : ViewModel() {
    /**
     * Keyed by the yyyy-MM-dd start of a vacation year; the fetch fills this map and
     * vacationStateByDate together.
     */
    val requestedVacationsByDate: HashMap<String, List<ResponseRequestedVacation>> = HashMap()
    val vacationStateByDate: HashMap<String, ResponseVacationState> = HashMap()

    /**
     * Updated only when the status is loaded without a start date, from the history's
     * useTotalHours flag.
     */
    var useHours: Boolean = false

    var lastRequestIndex: Int = -1

    fun refreshVacationStatus(
        targetStartDate: String,
        callback: (ResponseVacationHistoryMeta, List<ResponseCreatedVacation>, List<ResponseRequestedVacation>, ResponseVacationState) -> Unit
    ) {
        requestedVacationsByDate.remove(targetStartDate)
        vacationStateByDate.remove(targetStartDate)
        val startDate = targetStartDate.parseLocalDate("yyyy-MM-dd")
        // The year ends the day before the same date a year later; an unparseable start date
        // returns here, after both cache entries have already been removed.
        val endDate = startDate?.plusYears(1)?.minusDays(1)?.let {
            it.formatDate("yyyy-MM-dd")
        } ?: return
        requestCompleteVacationStatus(targetStartDate, endDate, callback)
    }

    fun requestCompleteVacationStatus(
        startDate: String?,
        endDate: String?,
        callback: (ResponseVacationHistoryMeta, List<ResponseCreatedVacation>, List<ResponseRequestedVacation>, ResponseVacationState) -> Unit
    ) {
        // When both maps already hold startDate, nothing is requested and callback is not called.
        if (requestedVacationsByDate[startDate] == null || vacationStateByDate[startDate] == null) {
            viewModelScope.launch {
                repository.getCompleteVacationStatus(
                    startDate,
                    endDate
                ) { vacationHistory, createdVacations, requestedVacations, vacationState ->
                    if (startDate == null) {
                        // With no start date, the server's current start date becomes the key, so
                        // a later call with that date finds the cache filled.
                        val currentStartDate = vacationHistory.currentStartDate
                        useHours = vacationHistory.useTotalHours.isYes()
                        requestedVacationsByDate[currentStartDate] = requestedVacations
                        vacationStateByDate[currentStartDate] = vacationState
                    } else {
                        requestedVacationsByDate[startDate] = requestedVacations
                        vacationStateByDate[startDate] = vacationState
                    }
                    // Switches to Main only to run the callback; the maps are written before the
                    // switch.
                    withContext(Dispatchers.Main) {
                        callback(vacationHistory, createdVacations, requestedVacations, vacationState)
                    }
                }
            }
        }
    }

}
