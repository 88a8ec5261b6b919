package kr.co.solvemex.office.ui.hr

import androidx.activity.m_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.attendance.RequestAction
import app.attendance.RequestKind
import app.hr.BaseYear
import app.hr.CalendarEntry
import app.hr.CalendarEntry.CalendarDay
import app.hr.CalendarEntry.EmptyEntry
import app.hr.Duration2
import app.hr.SubmitVacation
import app.support.NonNullLiveData
import util.isBetween
import util.toFormattedString
import util.toLocalDate
import app.repository.ApprovalRepository
import app.repository.HrWorkRepository
import app.repository.OrganizationTreeLoader
import app.repository.VacationInfoCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.hrwork.ResponsePublicVacationConfig
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestVacationMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationInfo
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationRemainDays
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationType

class VacationRequestViewModel(
    workRepository: HrWorkRepository,
    organizationLoader: OrganizationTreeLoader,
    val vacationRepository: ApprovalRepository
) : BaseWorkRequestWriteViewModel(workRepository, organizationLoader) {

    var loadFailed: Boolean? = null
    var publicVacationConfig: ResponsePublicVacationConfig? = null

    var vacationsLoaded = false

    var pendingPrevPage = false
    var pendingNextPage = false

    // serializes loading of vacation info for dates outside the cached base years
    val mutex = Mutex()

    /**
     * Each key is a base year range; lookups scan the keys for the one containing a date, so
     * ranges are assumed not to overlap.
     */
    val baseYearMap: HashMap<BaseYear, BaseYear.VacationValue> = hashMapOf()

    val submitState = NonNullLiveData(RequestAction.EMPTY)

    var vacationTypes: List<ResponseVacationType> = emptyList()

    val remainDaysLiveData = MutableLiveData<List<ResponseVacationRemainDays>>()
    val calendarLiveData = MutableLiveData<List<CalendarEntry>>()
    val submitVacationsLiveData = MutableLiveData<List<SubmitVacation>>()

    var hasLoadedYear: Boolean = false

    fun findVacationTypeFor(submitVacation: SubmitVacation): ResponseVacationType? {
        return getVacationTypesForDate(dateStr = submitVacation.date)
            .firstOrNull { it.id == submitVacation.vacationTypeNo }
    }


    fun findCalendarDay(date: String): CalendarDay? =
        calendarLiveData.value?.firstOrNull { it is CalendarDay && it.date == date } as? CalendarDay

    /**
     * Returns an empty list when the date does not parse as yyyy-MM-dd or no loaded base year
     * contains it, so types are known only after that year's info was fetched.
     */
    fun getVacationTypesForDate(dateStr: String): List<ResponseVacationType> {
        val date = dateStr.toLocalDate("yyyy-MM-dd") ?: return emptyList()
        val baseYear =
            baseYearMap.keys.firstOrNull { date.isBetween(it.startDate, it.endDate) } ?: return emptyList()
        val vacationValue = baseYearMap[baseYear] ?: return emptyList()

        val permittedNos = vacationValue.usableVacations.map { it.typeNo }.toHashSet()
        return vacationTypes.filter { permittedNos.contains(it.id) }
    }


    /**
     * Order matters: a cancel state outranks the time types, and a day entry wins over an hour
     * entry on the same date.
     */
    private fun resolveViewType(submits: List<SubmitVacation>): RequestKind = when {
        submits.isEmpty() -> RequestKind.EMPTY
        submitState.value == RequestAction.CANCEL -> RequestKind.CANCEL
        submits.any { it.timeType.isDay() } -> RequestKind.REQUEST_DAY
        submits.any { it.timeType.isHour() } -> RequestKind.REQUEST_HOUR
        else -> RequestKind.EMPTY
    }

    fun updateDayRequests(date: String, vacations: List<SubmitVacation>, viewType: RequestKind) {
        val calendars = calendarLiveData.value?.toMutableList() ?: return

        val found = findCalendarDay(date) ?: return

        val indexOf = calendars.indexOf(found)
        val x = calendars[indexOf] as? CalendarDay ?: return

        calendars[indexOf] = x.copy(submitVacations = vacations, viewType = viewType)
        calendarLiveData.postValue(calendars)
    }

    /**
     * A placeholder entry is inserted at the paging end before the request so the list shows a
     * loading slot; applyPagingResult later removes exactly one entry from that end.
     */
    fun loadPagedCalendar(direction: Int, errorCallback: (String?) -> Unit) {
        val displaying = calendarLiveData.value ?: return
        val dupCalendar = calendarLiveData.value?.toMutableList()

        if (dupCalendar != null) {
            when (direction) {
                PREV -> {
                    dupCalendar.add(0, EmptyEntry.instance)
                    pendingPrevPage = true
                }

                NEXT -> {
                    dupCalendar.add(EmptyEntry.instance)
                    pendingNextPage = true
                }
            }
            this.calendarLiveData.value = dupCalendar
        }

        // Each page covers seven days next to the shown range, e.g. first day 2024-03-08 gives
        // 2024-03-01 to 2024-03-07.
        val targetRange = when (direction) {
            PREV -> {
                (displaying.firstOrNull() as? CalendarDay)
                    ?.date?.toLocalDate("yyyy-MM-dd")
                    ?.let { firstDate ->
                        val end = firstDate.minusDays(1)
                        val start = end.minusDays(6)
                        start to end
                    }
            }

            NEXT -> {
                (displaying.lastOrNull() as? CalendarDay)
                    ?.date?.toLocalDate("yyyy-MM-dd")
                    ?.let { lastDate ->
                        val start = lastDate.plusDays(1)
                        val end = start.plusDays(6)
                        start to end
                    }
            }

            else -> throw NoWhenBranchMatchedException()
        } ?: return

        workRequestRepository.requestVacationMeta(
            fromDate = targetRange.first.toFormattedString("yyyy-MM-dd"),
            toDate = targetRange.second.toFormattedString("yyyy-MM-dd"),
            { calendarEntries -> applyPagingResult(direction, calendarEntries) },
            { message ->
                applyPagingResult(direction, emptyList())
                errorCallback(message)
            }
        )
    }

    /**
     * Assumes the matching placeholder is still at the end for this direction; it removes first or
     * last blindly.
     */
    fun applyPagingResult(direction: Int, calendarEntries: List<CalendarEntry>) {
        val displaying = calendarLiveData.value?.toMutableList() ?: return

        when (direction) {
            PREV -> {
                displaying.removeFirst()// EmptyState 삭제
                displaying.addAll(0, calendarEntries)

                pendingPrevPage = false
            }

            NEXT -> {
                displaying.removeLast()//EmptyState삭제
                displaying.addAll(calendarEntries)

                pendingNextPage = false

            }
        }
        calendarLiveData.postValue(displaying)
    }

    fun submitVacationRequest(newSubmitVacation: SubmitVacation, onError: ((SubmitVacation)-> Unit)? = null) {

        val startTime = newSubmitVacation.startTime
        val hours = newSubmitVacation.hours
        // rejected when the vacation would end after 48 hours
        val result = if (startTime == null || hours == null) false
        else {
            val dur = Duration2(hours.toInt(), (if (m_2.c(hours)) 30 else 0), 0)
            val end = startTime.plus(dur)

            end.toDecimalHours() > 48.0
        }

        if (result) {
            onError?.invoke(newSubmitVacation)
            return
        }

        // The edited vacation replaces the entry with the same id, then every entry on its date is
        // regrouped to refresh that calendar day.
        val vacations = submitVacationsLiveData.value ?: return

        val mutableVacations = vacations.toMutableList()
        val idx = mutableVacations.indexOfFirst { it.id == newSubmitVacation.id }
        mutableVacations[idx] = newSubmitVacation
        val taggedsOnADay =
            mutableVacations.filter { it.date == newSubmitVacation.date }

        val viewType = resolveViewType(taggedsOnADay)
        updateDayRequests(newSubmitVacation.date, taggedsOnADay, viewType)
        submitVacationsLiveData.postValue(mutableVacations)
    }

    companion object {
        private val PREV = 0x01
        private val NEXT = 0x02

        @JvmStatic
        suspend fun fetchVacationRequest(
            vm: VacationRequestViewModel,
            day: CalendarDay,
            errorCallback: (String?) -> Unit
        ): BaseYear.VacationValue {
            // cached when the date falls into an already loaded base year
            day.date.toLocalDate("yyyy-MM-dd")
                ?.let { localDate ->
                    vm.baseYearMap.keys.firstOrNull { localDate.isBetween(it.startDate, it.endDate) }
                        ?.let { bdd ->
                            vm.baseYearMap[bdd]?.let { return it }
                        }
                }

            // Holding the lock across the request keeps concurrent selections from fetching at the
            // same time; the suspension resumes only on a successful response with both meta and
            // data.
            vm.mutex.lock()
            val vacationX = suspendCoroutine<BaseYear.VacationValue> { continuation ->
                val resume = { vacationValue: BaseYear.VacationValue -> continuation.resume(vacationValue) }
                val onSuccess = { response: BaseResponseWithMeta<ResponseRequestVacationMeta, ResponseVacationInfo> ->
                    val meta = response.meta
                    val info = response.data
                    if (meta != null && info != null) {
                        val baseYear = BaseYear(meta.startDate, meta.endDate)
                        val vacationValue = BaseYear.VacationValue(info.usableVacations)
                        // Stores the fetched range so later dates in the same base year hit the
                        // cache above.
                        vm.baseYearMap[baseYear] = vacationValue
                        resume(vacationValue)
                    } else {
                        // Without resuming here the coroutine stays suspended and the mutex stays
                        // locked.
                        errorCallback(null)
                    }
                }
                val onFail = { message: String? -> errorCallback(message) }
                vm.workRequestRepository.serverService.getVacationRequestInfo(
                    peopleNo = OfficeApp.loginUserData.userNo,
                    date = day.date
                )
                    .enqueue(VacationInfoCallback(onSuccess, onFail, vm.workRequestRepository.context))
            }
            vm.mutex.unlock(owner = null)
            return vacationX
        }
    }

    /**
     * The direction argument is not used; only the vacation info for the selected day is loaded.
     */
    fun selectDay(selectedDay: CalendarDay, direction: Int, errorCallback: (String?) -> Unit) {
        viewModelScope
            .launch {
                fetchVacationRequest(this@VacationRequestViewModel, selectedDay, errorCallback)
            }
    }

}
