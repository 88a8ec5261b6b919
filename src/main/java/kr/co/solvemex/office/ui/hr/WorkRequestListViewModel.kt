/*
 * Fetches work request lists month by month, caches them per YearMonth, and then signals through
 * selectedYearMonth which month has finished, so observers can read that month's list from
 * workRequestCache. Moving to a page requests that month and its two neighbours, skipping any
 * month already cached. Each request sends the current document-type and approval-status filter
 * sets together with the year and month as query entries.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.approval2.DocumentStatus
import app.attendance.WorkCategory
import java.time.LocalDate
import java.time.YearMonth
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import app.hr.ui.requestMyPermCoroutine
import kr.co.solvemex.office.network.model.hr.ResponseWorkRequest
import kr.co.solvemex.office.network.model.hrwork.ResponseMyPerm
import app.repository.HrWorkRepository
import app.repository.LowercaseNameMapper
import app.repository.LowercaseProgressMapper
import app.repository.WorkRequestListCallback
import app.util3.CalendarUtils

class WorkRequestListViewModel(val repository: HrWorkRepository) : ViewModel() {

    /**
     * Starts at the month that contains the date the view model was created on; no method shown
     * here changes it.
     */
    var currentYearMonth = CalendarUtils.toYearMonth(LocalDate.now())

    val mutableMyPerm = MutableLiveData<ResponseMyPerm>()
    val myPerm: LiveData<ResponseMyPerm>
        get() = mutableMyPerm

    /**
     * fetchIfNotCached treats a month with no entry as not yet loaded, while an empty list means
     * the month was loaded and holds nothing to show.
     */
    val workRequestCache = ConcurrentHashMap<YearMonth, List<ResponseWorkRequest>>()

    val selectedYearMonth = MutableLiveData<YearMonth>()

    /**
     * 문서 종류
     * default = 모든 문서
     */
    var documentTypesForFilter = WorkCategory.values().toSet()


    /**
     * 결재상태 종류
     * default = 진행 + 완료 + 거절
     */
    var approvalStatusTypesForFilter = arrayOf(DocumentStatus.COMPLETED, DocumentStatus.PROGRESS, DocumentStatus.REJECTED).toSet()


    /**
     * Requests the month only when the cache has no entry for it, so a month that is already
     * stored, even as an empty list, is not fetched again.
     */
    private fun fetchIfNotCached(viewModel: WorkRequestListViewModel, ym: YearMonth) {
        if (viewModel.workRequestCache[ym] == null)
            viewModel.requestWorkRequest(ym)

    }

    fun requestWorkRequestOnPageSelectedIfNotCache(yearMonth: YearMonth) {

        // For a page of March this covers February, March and April; YearMonth rolls the year
        // over, so a January page also pulls December of the previous year.
        val previousYearMonth = yearMonth.minusMonths(1L)
        val nextYearMonth = yearMonth.plusMonths(1L)

        // 이전, 현재, 다음 달 중 캐시에 없는 달을 각각 요청
        viewModelScope.launch {
            launch { fetchIfNotCached(this@WorkRequestListViewModel, previousYearMonth) }

            launch { fetchIfNotCached(this@WorkRequestListViewModel, yearMonth) }

            launch { fetchIfNotCached(this@WorkRequestListViewModel, nextYearMonth) }
        }
    }

    /** The permission is asked for once per screen. */
    fun requestMyPermOnce() {
        // The guard checks only whether a value is already held, so calls made after a value is
        // present do nothing.
        if (mutableMyPerm.value == null) viewModelScope.launch { requestMyPermCoroutine(this@WorkRequestListViewModel) }
    }

    fun requestWorkRequest(yearMonth: YearMonth) {

        // No document can match when either filter set is empty, so the month is stored as empty
        // and published at once, with no network call.
        if (documentTypesForFilter.isEmpty() || approvalStatusTypesForFilter.isEmpty()) {
            workRequestCache[yearMonth] = emptyList()
            selectedYearMonth.value = yearMonth
            return

        }

        val year = yearMonth.year
        val month = yearMonth.monthValue


        val map = HashMap<String, String>()
        // Each filter set is joined into one comma-separated value after every entry is mapped
        // through the given transform.
        map["filter[document_category]"] = documentTypesForFilter.joinToString(",", transform = LowercaseNameMapper)
        map["filter[status]"] = approvalStatusTypesForFilter.joinToString(",", transform = LowercaseProgressMapper)
        map["filter[year]"] = year.toString()
        // monthValue runs from 1 to 12 and is sent without padding, so March goes as 3.
        map["filter[month]"] = month.toString()

        val call = repository.serverService.getPersonalApprovalHistory(map)
        call.enqueue(WorkRequestListCallback(
            {
                // The cache is written before selectedYearMonth changes, so observers that react
                // to the new month find its list already stored.
                workRequestCache[yearMonth] = it
                selectedYearMonth.value = yearMonth
        },
            repository.context)
        )
    }
}
