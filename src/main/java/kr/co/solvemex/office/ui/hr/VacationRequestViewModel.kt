/*
 * Drives a vacation request screen. It keeps a paged calendar of days, the vacations picked on
 * those days, and the base years whose usable vacation types limit what each date may offer.
 * Paging first shows an EmptyEntry placeholder at one edge and requests the neighbouring week;
 * applyPagingResult then swaps that placeholder for the loaded days. Picking a day goes through
 * selectDay and fetchVacationRequest, which fill baseYearMap on demand under a mutex. Editing a
 * picked vacation goes through submitVacationRequest, which updates the submit list and the
 * matching calendar day together, while server calls hand their answers to callback adapters built
 * around this view model.
 */
package kr.co.solvemex.office.ui.hr

import app.util3.TextUtils2.parseLocalDate
import app.util.formatDate
import androidx.activity.m_2
import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import app.attendance.ValidationError
import app.board.model.FileInfo
import app.hr.ui.SELECT_MODE_DAY_REQUEST
import app.hr.ui.SELECT_MODE_HOUR_REQUEST
import app.hr.ui.VacationCalendarHandler
import app.hr.ui.VacationConfigUpdater
import app.hr.ui.VacationListHandler
import app.hr.ui.VacationRequestAction
import app.hr.ui.VacationRequestFormCallback
import app.hr.ui.VacationRequestSubmitAction
import app.hr.ui.selectCalendarDay
import app.repository.CancelVacationCallback
import app.repository.PublicVacationConfigHandler
import app.repository.RequestVacationCallback
import app.repository.VacationTypeListCallback
import app.repository.VacationValidateCallback
import app.repository.WorkRequestFormCallback3
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.sync.withLock
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseRequest
import kr.co.solvemex.office.network.model.hrwork.RequestCancelVacation
import kr.co.solvemex.office.network.model.hrwork.RequestVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseCancelVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestVacation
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

/**
 * workRequestRepository, nodeId, addPendingFiles and createCallback are not declared here and come
 * from the base class; vacationRepository is used only for file uploads.
 */
class VacationRequestViewModel(
    workRepository: HrWorkRepository,
    organizationLoader: OrganizationTreeLoader,
    val vacationRepository: ApprovalRepository
) : BaseWorkRequestWriteViewModel(workRepository, organizationLoader) {

    var loadFailed: Boolean? = null

    var publicVacationConfig: ResponsePublicVacationConfig? = null

    var vacationsLoaded = false

    /**
     * Each flag is set when loadPagedCalendar adds an EmptyEntry placeholder at that edge, and
     * cleared in applyPagingResult once the placeholder is replaced.
     */
    var pendingPrevPage = false
    var pendingNextPage = false

    // serializes loading of vacation info for dates outside the cached base years
    val mutex = Mutex()

    /**
     * Keys carry a startDate..endDate range; lookups scan the keys for the first range containing
     * a date instead of hashing a date directly.
     */
    val baseYearMap: HashMap<BaseYear, BaseYear.VacationValue> = hashMapOf()

    /**
     * While this is RequestAction.CANCEL, resolveViewType marks every non-empty day as CANCEL.
     */
    val submitState = NonNullLiveData(RequestAction.EMPTY)

    /**
     * The complete list; getVacationTypesForDate narrows it to the types usable in one date's base
     * year.
     */
    var vacationTypes: List<ResponseVacationType> = emptyList()

    val remainDaysLiveData = MutableLiveData<List<ResponseVacationRemainDays>>()
    val calendarLiveData = MutableLiveData<List<CalendarEntry>>()
    val submitVacationsLiveData = MutableLiveData<List<SubmitVacation>>()

    var hasLoadedYear: Boolean = false

    /**
     * Null when the date has no cached base year or its base year does not permit vacationTypeNo.
     */
    fun findVacationTypeFor(submitVacation: SubmitVacation): ResponseVacationType? {
        return getVacationTypesForDate(dateStr = submitVacation.date)
            .firstOrNull { it.id == submitVacation.vacationTypeNo }
    }


    /**
     * Compares yyyy-MM-dd strings exactly, so callers must format dates the same way, as
     * createSubmitCell does.
     */
    fun findCalendarDay(date: String): CalendarDay? =
        calendarLiveData.value?.firstOrNull { it is CalendarDay && it.date == date } as? CalendarDay

    /**
     * Example: a date inside a cached base year whose usable vacations have type numbers 3 and 5
     * yields only the vacationTypes with id 3 or 5, in vacationTypes order; an unparsable date, or
     * one outside every cached base year, yields an empty list.
     */
    fun getVacationTypesForDate(dateStr: String): List<ResponseVacationType> {
        val date = dateStr.parseLocalDate("yyyy-MM-dd") ?: return emptyList()
        val baseYear =
            baseYearMap.keys.firstOrNull { date.isBetween(it.startDate, it.endDate) } ?: return emptyList()
        val vacationValue = baseYearMap[baseYear] ?: return emptyList()

        val permittedNos = vacationValue.usableVacations.map { it.typeNo }.toHashSet()
        return vacationTypes.filter { permittedNos.contains(it.id) }
    }


    /**
     * Checks run in order: an empty list first, then a cancel state, then day before hour, so a
     * day holding one day vacation and one hour vacation becomes REQUEST_DAY.
     */
    fun resolveViewType(submits: List<SubmitVacation>): RequestKind = when {
        submits.isEmpty() -> RequestKind.EMPTY
        submitState.value == RequestAction.CANCEL -> RequestKind.CANCEL
        submits.any { it.timeType.isDay } -> RequestKind.REQUEST_DAY
        submits.any { it.timeType.isHour } -> RequestKind.REQUEST_HOUR
        else -> RequestKind.EMPTY
    }

    /**
     * Replaces the day with a copy instead of mutating it and posts a new list, so observers see a
     * changed value; nothing happens when the calendar is unloaded or the day is absent.
     */
    fun updateDayRequests(day: String, requests: List<SubmitVacation>, requestKind: RequestKind) {
        val calendars = calendarLiveData.value?.toMutableList() ?: return

        val found = findCalendarDay(day) ?: return

        val indexOf = calendars.indexOf(found)
        val x = calendars[indexOf] as? CalendarDay ?: return

        calendars[indexOf] = x.copy(submitVacations = requests, viewType = requestKind)
        calendarLiveData.postValue(calendars)
    }

    /**
     * direction must be PREV or NEXT; any other value adds no placeholder and then throws
     * NoWhenBranchMatchedException.
     */
    fun loadPagedCalendar(direction: Int, errorCallback: (Int) -> Unit) {
        // displaying is captured before the placeholder is added, so the range below is computed
        // from the real first or last day.
        val displaying = calendarLiveData.value ?: return
        val dupCalendar = calendarLiveData.value?.toMutableList()

        if (dupCalendar != null) {
            when (direction) {
                PREV -> {
                    dupCalendar.add(0, EmptyEntry)
                    pendingPrevPage = true
                }

                NEXT -> {
                    dupCalendar.add(EmptyEntry)
                    pendingNextPage = true
                }
            }
            // Set synchronously so the placeholder shows at once; applyPagingResult later removes
            // exactly this edge entry.
            this.calendarLiveData.value = dupCalendar
        }

        // Example: PREV with first shown day D requests D-7 through D-1, and NEXT with last shown
        // day D requests D+1 through D+7. The call returns without a request when the edge entry
        // is not a CalendarDay or its date does not parse.
        val targetRange = when (direction) {
            PREV -> {
                (displaying.firstOrNull() as? CalendarDay)
                    ?.date?.parseLocalDate("yyyy-MM-dd")
                    ?.let { firstDate ->
                        val end = firstDate.minusDays(1)
                        val start = end.minusDays(6)
                        start to end
                    }
            }

            NEXT -> {
                (displaying.lastOrNull() as? CalendarDay)
                    ?.date?.parseLocalDate("yyyy-MM-dd")
                    ?.let { lastDate ->
                        val start = lastDate.plusDays(1)
                        val end = start.plusDays(6)
                        start to end
                    }
            }

            else -> throw NoWhenBranchMatchedException()
        } ?: return

        // Both handlers receive this view model and the direction; errorCallback goes only to
        // VacationRequestSubmitAction.
        workRequestRepository.requestVacationMeta(
            targetRange.first.formatDate("yyyy-MM-dd"),
            targetRange.second.formatDate("yyyy-MM-dd"),
            VacationCalendarHandler(this, direction),
            VacationRequestSubmitAction(this, direction, errorCallback)
        )
    }

    /**
     * Drops the first or last entry unconditionally before inserting, so it relies on the
     * placeholder from a loadPagedCalendar call in the same direction still sitting at that edge.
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
        // Posted rather than set, so this may run off the main thread.
        calendarLiveData.postValue(displaying)
    }

    /**
     * onError receives the vacation unchanged when it is rejected, and neither list changes then.
     */
    fun submitVacationRequest(newSubmitVacation: SubmitVacation, onError: ((SubmitVacation)-> Unit)? = null) {

        val startTime = newSubmitVacation.startTime
        val hours = newSubmitVacation.hours
        // rejected when the vacation would end after 48 hours
        val result = if (startTime == null || hours == null) false
        else {
            // Minutes are 30 when m_2.c(hours) is true, else 0, and toInt drops the rest of hours.
            // Example: an end of 49.5 decimal hours is rejected, exactly 48.0 is kept, and a
            // missing start time or hours skips the check.
            val dur = Duration2(hours.toInt(), (if (m_2.c(hours)) 30 else 0), 0)
            val end = startTime.plus(dur)

            end.toDecimalHours() > 48.0
        }

        if (result) {
            onError?.invoke(newSubmitVacation)
            return
        }

        // With the submit list unloaded, the call ends silently even after the check passed.
        val vacations = submitVacationsLiveData.value ?: return

        val mutableVacations = vacations.toMutableList()
        // Matches by id, so the vacation must already be in the list; its replacement keeps the
        // same position.
        val idx = mutableVacations.indexOfFirst { it.id == newSubmitVacation.id }
        mutableVacations[idx] = newSubmitVacation
        // Every vacation on the same date, including the edited one, goes to that calendar day, so
        // the day's view type reflects all of them.
        val taggedsOnADay =
            mutableVacations.filter { it.date == newSubmitVacation.date }

        val viewType = resolveViewType(taggedsOnADay)
        updateDayRequests(newSubmitVacation.date, taggedsOnADay, viewType)
        submitVacationsLiveData.postValue(mutableVacations)
    }

    companion object {
        /**
         * Direction codes that loadPagedCalendar and applyPagingResult compare against.
         */
        private val PREV = 0x01
        private val NEXT = 0x02
    }

    /**
     * The base year holding the day: cached when the date falls into an already loaded base year,
     * else fetched (GET vacation-request-info) and cached by [VacationRequestAction]. The lock keeps
     * concurrent selections from fetching at the same time. Null when the request fails, after
     * [errorCallback] got a message or the network error was shown.
     */
    suspend fun fetchVacationRequest(day: CalendarDay, errorCallback: (Int) -> Unit): BaseYear.VacationValue? {
        // The cache is checked outside the lock; the return inside let leaves fetchVacationRequest
        // directly with the cached value and never touches the mutex.
        day.date.parseLocalDate("yyyy-MM-dd")
            ?.let { localDate ->
                baseYearMap.keys.firstOrNull { localDate.isBetween(it.startDate, it.endDate) }
                    ?.let { baseYear -> baseYearMap[baseYear]?.let { return it } }
            }
        return mutex.withLock {
            // suspendCoroutine turns the enqueued callbacks into a suspension. Every path must
            // resume exactly once, since a second resume throws and a missing one keeps the mutex
            // held.
            suspendCoroutine { continuation ->
                val onError = { messageId: Int ->
                    errorCallback(messageId)
                    continuation.resume(null)
                }
                // Asks for the logged-in user's info on day.date; the second callback resumes with
                // null without calling errorCallback.
                workRequestRepository.serverService.getVacationRequestInfo(OfficeApp.loginUserData.id, day.date)
                    .enqueue(VacationInfoCallback(
                        VacationRequestAction(this, { continuation.resume(it) }, onError),
                        { continuation.resume(null) },
                        workRequestRepository.context
                    ))
            }
        }
    }

    /**
     * A tapped day in [SELECT_MODE_DAY_REQUEST] or [SELECT_MODE_HOUR_REQUEST]; see selectCalendarDay.
     */
    fun selectDay(selectedDay: CalendarDay, direction: Int, errorCallback: (Int) -> Unit) {
        // Runs in viewModelScope, so a selection still loading is cancelled when the view model is
        // cleared.
        viewModelScope
            .launch {
                selectCalendarDay(direction, selectedDay, errorCallback)
            }
    }

    /** Texts for the screen to show, e.g. the server's reason for a refused request. */
    val messageLiveData = MutableLiveData<String>()

    /** Cleared with the last submitted vacation; nothing is pending then. */
    var reloadEvent: Any? = null

    /** True from sending a request or cancel until its answer. */
    var submitting = false

    /**
     * The answer goes to VacationConfigUpdater together with this view model.
     */
    fun requestPublicVacationConfig() {
        workRequestRepository.serverService.getPublicVacationConfig()
            .enqueue(PublicVacationConfigHandler(VacationConfigUpdater(this), workRequestRepository.context))
    }

    /** The vacation types (GET vacation-types); [onLoaded] runs once they are stored. */
    fun requestVacationTypes(onLoaded: () -> Unit) {
        workRequestRepository.serverService.getVacationTypes()
            .enqueue(VacationTypeListCallback(VacationListHandler(this, onLoaded), workRequestRepository.context))
    }

    /** The vacation form of the chosen department (GET forms/vacation-request/node/{id}). */
    fun requestWorkRequestForm(organizationNo: Long) {
        // nodeId is stored before the request is sent, so it holds the chosen department even if
        // the form never arrives.
        nodeId = organizationNo
        workRequestRepository.serverService.getVacationRequestForm(organizationNo)
            .enqueue(WorkRequestFormCallback3(VacationRequestFormCallback(this), workRequestRepository.context))
    }

    /** A vacation on the day of [calendar], as a tap on that day in the calendar adds it. */
    fun createSubmitCell(calendar: Calendar) {
        // Locale.US keeps the digits in the yyyy-MM-dd form that findCalendarDay compares against.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
        val day = findCalendarDay(date) ?: return
        // Always uses day selection, and message ids are turned into text on messageLiveData.
        selectDay(day, SELECT_MODE_DAY_REQUEST) { messageLiveData.value = workRequestRepository.context.getString(it) }
    }

    /** A tap on a calendar day: [selectMode] is [SELECT_MODE_DAY_REQUEST] or [SELECT_MODE_HOUR_REQUEST]. */
    fun toggleReschedule(selectMode: Int, day: CalendarDay) {
        selectDay(day, selectMode) { messageLiveData.value = workRequestRepository.context.getString(it) }
    }

    /** Drops the loaded years and the picked vacations, so that the next load starts afresh. */
    fun reset() {
        baseYearMap.clear()
        hasLoadedYear = false
        // The value is set synchronously, so reset must run on the main thread.
        submitVacationsLiveData.value = emptyList()
    }

    /** Uploads each file under a pending entry of the attachment list; a failed upload drops it. */
    fun uploadAttachment(files: List<FileInfo>, error: (Int) -> Unit) {
        // ids are read by position, so addPendingFiles must return one id per file name, in the
        // same order.
        val ids = addPendingFiles(files.map { it.fileName })
        files.forEachIndexed { index, fileInfo ->
            viewModelScope.launch {
                // Each file uploads in its own coroutine, apart from the others, and every failure
                // calls error with R.string.fail_message.
                vacationRepository.uploadFile(fileInfo, createCallback(ids[index], null) { error(R.string.fail_message) })
            }
        }
    }

    /**
     * Checks the request first (POST vacation-request-check): with no exception [onComplete] runs;
     * break times inside the vacation go to [onRestTime] with the users concerned, so the user can
     * still send it; any other exception or a failure is shown and ends in [onError].
     */
    fun requestValidateVacation(
        request: RequestVacation,
        onComplete: () -> Unit,
        onError: () -> Unit,
        onRestTime: (List<Any>) -> Unit
    ) {
        val context = workRequestRepository.context
        // The first handler gets validation errors, the second runs on success, and the third gets
        // the message of a failed call.
        workRequestRepository.serverService.validateVacation(BaseRequest(request)).enqueue(
            VacationValidateCallback(
                { error ->
                    if (error is ValidationError.InRestTimeUsersException) onRestTime(error.data)
                    else {
                        messageLiveData.value = context.getString(error.message)
                        onError()
                    }
                },
                onComplete,
                { message ->
                    messageLiveData.value = message
                    onError()
                },
                context
            )
        )
    }

    /** Sends the request (POST vacation-request); a refusal reaches [onError] with the server's text. */
    fun requestVacation(
        request: RequestVacation,
        onSuccess: (ResponseRequestVacation) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // submitting goes true before the call is enqueued, and each callback resets it before
        // calling back, so the caller already sees false.
        submitting = true
        workRequestRepository.serverService.requestVacation(BaseRequest(request)).enqueue(
            RequestVacationCallback(
                { response ->
                    submitting = false
                    onSuccess(response)
                },
                { message ->
                    submitting = false
                    // The server text is wrapped in a Throwable and not posted to messageLiveData,
                    // unlike in requestCancelVacation.
                    onError(Throwable(message))
                },
                workRequestRepository.context
            )
        )
    }

    /** Cancels granted vacations (POST vacation-cancel); a refusal is shown and ends in [onError]. */
    fun requestCancelVacation(
        request: RequestCancelVacation,
        onSuccess: (ResponseCancelVacation) -> Unit,
        onError: () -> Unit
    ) {
        // Follows the same submitting protocol as requestVacation.
        submitting = true
        workRequestRepository.serverService.cancelVacation(BaseRequest(request)).enqueue(
            CancelVacationCallback(
                { response ->
                    submitting = false
                    onSuccess(response)
                },
                { message ->
                    submitting = false
                    messageLiveData.value = message
                    onError()
                },
                workRequestRepository.context
            )
        )
    }
}
