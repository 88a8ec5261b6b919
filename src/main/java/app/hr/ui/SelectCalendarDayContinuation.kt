/*
 * Handles a tap on a vacation calendar day. selectCalendarDay compares the current submit state
 * with the day's existing vacation type, shows a message and stops on conflicts, then routes to
 * cancelling existing entries, adding a full-day request or adding an hour request. The three
 * helpers share one sequence: fetch request data, check its useTotalHours flag against the value
 * latched in loadFailed, reject dates already pending, prepend a SubmitVacation, set submitState,
 * update that day's requests and post the whole list sorted.
 */
package app.hr.ui

import app.attendance.RequestKind
import app.attendance.RequestAction
import app.attendance.TimeUnit
import app.hr.CalendarEntry.CalendarDay
import app.hr.Duration2
import app.hr.SubmitVacation
import app.util3.TextUtils2
import app.util3.TextUtils2.decodeOrNull
import app.util3.TextUtils2.isYes
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.hr.VacationRequestViewModel
import java.util.UUID

/**
 * selectMode chooses day or hour handling, and any other value does nothing. showMessage receives
 * string resource ids.
 */
suspend fun VacationRequestViewModel.selectCalendarDay(
    selectMode: Int,
    day: CalendarDay,
    showMessage: (Int) -> Unit,
) {
    when (selectMode) {
        SELECT_MODE_DAY_REQUEST -> {
            // In REQUEST state, a day that already holds an hour vacation or TYPE_RIGHT cannot
            // take another day request. A REQUEST_HOUR view type goes straight to an hour request
            // and skips the index dispatch below.
            when (submitState.value) {
                RequestAction.REQUEST -> {
                    when {
                        day.alreadyExistsVacationType.isHour ||
                            day.alreadyExistsVacationType == CollisionResolver.TYPE_RIGHT -> {
                            showMessage(R.string.vacation_mixed_request)
                            return
                        }
                        day.viewType == RequestKind.REQUEST_HOUR -> {
                            requestHourVacation(day, showMessage)
                            return
                        }
                    }
                }
                RequestAction.CANCEL -> {
                    if (day.alreadyExistsVacationType == CollisionResolver.TYPE_LEFT) {
                        showMessage(R.string.vacation_cancel_vacation_day_other_time)
                        return
                    }
                }
                else -> {}
            }

            // In day mode, indexes 1 and 2 both cancel the day's existing entries, 3 adds a
            // full-day request and 4 reports an existing vacation. Other indexes do nothing.
            when (day.alreadyExistsVacationType.toIndex()) {
                1,
                2,
                -> requestCancelVacationDay(day, showMessage)
                3 -> requestDayVacation(day, showMessage)
                4 -> {
                    showMessage(R.string.vacation_request_select_already_exists_vacation)
                }
            }
        }
        SELECT_MODE_HOUR_REQUEST -> {
            when (submitState.value) {
                RequestAction.REQUEST -> {
                    // In hour mode, REQUEST state blocks only TYPE_RIGHT, while CANCEL state also
                    // blocks hour vacations and TYPE_LEFT.
                    if (day.alreadyExistsVacationType == CollisionResolver.TYPE_RIGHT) {
                        showMessage(R.string.vacation_mixed_request)
                        return
                    }
                }
                RequestAction.CANCEL -> {
                    if (
                        day.alreadyExistsVacationType == CollisionResolver.TYPE_LEFT ||
                        day.alreadyExistsVacationType.isHour
                    ) {
                        showMessage(R.string.vacation_cancel_vacation_day_other_time)
                        return
                    }
                }
                else -> {}
            }

            // Unlike day mode, index 2 here starts an hour request instead of a cancel.
            when (day.alreadyExistsVacationType.toIndex()) {
                1 -> requestCancelVacationDay(day, showMessage)
                2 -> requestHourVacation(day, showMessage)
                3 -> requestDayVacation(day, showMessage)
                4 -> {
                    showMessage(R.string.vacation_request_select_already_exists_vacation)
                }
            }
        }
    }
}

/**
 * Queues a cancel entry for every existing request detail on the day.
 */
private suspend fun VacationRequestViewModel.requestCancelVacationDay(
    day: CalendarDay,
    showMessage: (Int) -> Unit,
) {
    val response = fetchVacationRequest(day, showMessage) ?: return
    // loadFailed latches the first response's useTotalHours flag, so the pending list never mixes
    // the two kinds. For example, if the first fetch gives true and a later fetch gives false, the
    // later one shows the mismatch message and changes nothing.
    val beforeLoad = loadFailed
    if (beforeLoad == null) {
        loadFailed = response.useTotalHours.isYes()
    } else if (beforeLoad != response.useTotalHours.isYes()) {
        showMessage(R.string.vacation_call_request_failed_date_mismatch)
        return
    }

    val vacationsForDate = getVacationTypesForDate(day.date)
    val currentVacationList = submitVacationsLiveData.value
        ?.toMutableList() ?: arrayListOf()

    // Any pending entry for this date blocks the action, so one date never holds both request and
    // cancel entries.
    if (currentVacationList.any { it.date == day.date }) {
        showMessage(R.string.vacation_request_already_input_day)
        return
    }

    // Each detail is inserted at the front with no uuid, its own requestDetailId and entryType 1.
    val handleSet = day.vacationRequestDetails.map {
        currentVacationList.add(
            index = 0,
            SubmitVacation(
                uuid = null,
                requestDetailId = it.requestDetailId,
                date = day.date,
                id = it.vacationTypeNo,
                name = it.vacationTypeTitle,
                timeUnit = it.timeType,
                days = it.days,
                startTime = it.startTime?.decodeOrNull(),
                hours = it.hours,
                entryType = 1,
            )
        )
    }

    submitState.value = RequestAction.CANCEL
    // updateDayRequests gets only this date's entries, while the posted list holds every date
    // sorted by SortKeyComparator. postValue delivers the list later, but submitState is set at
    // once.
    updateDayRequests(
        day = day.date,
        requests = currentVacationList.filter { it.date == day.date },
        requestKind = RequestKind.CANCEL
    )
    submitVacationsLiveData.postValue(currentVacationList.sortedWith(SortKeyComparator()))
}

/**
 * Adds a one-day request that uses the first vacation type granted for the date.
 */
private suspend fun VacationRequestViewModel.requestDayVacation(
    day: CalendarDay,
    showMessage: (Int) -> Unit,
) {
    val response = fetchVacationRequest(day, showMessage) ?: return

    val beforeLoad = loadFailed
    if (beforeLoad == null) {
        loadFailed = response.useTotalHours.isYes()
    } else if (beforeLoad != response.useTotalHours.isYes()) {
        showMessage(R.string.vacation_call_request_failed_date_mismatch)
        return
    }

    val vacationsForDate = getVacationTypesForDate(day.date)
    val currentVacationList = submitVacationsLiveData.value
        ?.toMutableList() ?: arrayListOf()

    // When no type is granted for the date, there is nothing to request.
    if (vacationsForDate.isEmpty()) {
        showMessage(R.string.vacation_request_grant_vacation_none)
        return
    }

    if (currentVacationList.any { it.date == day.date }) {
        showMessage(R.string.vacation_request_already_input_day)
        return
    }

    val vacationId = vacationsForDate.first().id
    val vacationName = vacationsForDate.first().title

    // New requests get a fresh random uuid, no requestDetailId and entryType 2. This sets them
    // apart from cancel entries built from existing details.
    currentVacationList.add(
        index = 0,
        SubmitVacation(
            uuid = UUID.randomUUID().toString(),
            requestDetailId = null,
            date = day.date,
            id = vacationId,
            name = vacationName,
            timeUnit = TimeUnit.DAY,
            days = 1,
            hours = null,
            startTime = null,
            entryType = 2,
        )
    )
    submitState.value = RequestAction.REQUEST
    updateDayRequests(
        day = day.date,
        requests = currentVacationList.filter { it.date == day.date },
        requestKind = RequestKind.REQUEST_DAY
    )
    submitVacationsLiveData.postValue(currentVacationList.sortedWith(SortKeyComparator()))
}

/**
 * Adds an hour request that uses the first type allowing time ranges. Start time defaults to
 * Duration2(9, 0) and hours stays unset.
 */
private suspend fun VacationRequestViewModel.requestHourVacation(
    day: CalendarDay,
    showMessage: (Int) -> Unit,
) {
    val response = fetchVacationRequest(day, showMessage) ?: return

    val beforeLoad = loadFailed
    if (beforeLoad == null) {
        loadFailed = response.useTotalHours.isYes()
    } else if (beforeLoad != response.useTotalHours.isYes()) {
        showMessage(R.string.vacation_call_request_failed_date_mismatch)
        return
    }

    val vacationsForDate = getVacationTypesForDate(day.date)
    val currentVacationList = submitVacationsLiveData.value
        ?.toMutableList() ?: arrayListOf()

    if (vacationsForDate.isEmpty()) {
        showMessage(R.string.vacation_request_grant_vacation_none)
        return
    }

    // Types are checked first for existence and then for isAllowTimeRange, so each failure shows
    // its own message.
    val hourVacationsForDate = vacationsForDate
        .filter { it.isAllowTimeRange }
    if (hourVacationsForDate.isEmpty()) {
        showMessage(R.string.vacation_not_hour_vacation_day)
        return
    }

    val vacationId = hourVacationsForDate.first().id
    val vacationName = hourVacationsForDate.first().title

    currentVacationList.add(
        index = 0,
        SubmitVacation(
            uuid = UUID.randomUUID().toString(),
            requestDetailId = null,
            date = day.date,
            id = vacationId,
            name = vacationName,
            timeUnit = TimeUnit.HOUR,
            days = null,
            hours = null,
            startTime = Duration2(9, 0),
            entryType = 2,
        )
    )
    // Setting REQUEST here means a later tap in this state goes through the REQUEST checks in
    // selectCalendarDay.
    submitState.value = RequestAction.REQUEST
    updateDayRequests(
        day = day.date,
        requests = currentVacationList.filter { it.date == day.date },
        requestKind = RequestKind.REQUEST_HOUR
    )
    submitVacationsLiveData.postValue(currentVacationList.sortedWith(SortKeyComparator()))
}
