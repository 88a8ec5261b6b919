/*
 * Models the cells of a calendar as a sealed hierarchy: a per-day data class, usually built from
 * the server's calendar record, and one shared empty placeholder. The secondary constructor copies
 * the record's fields, sets viewType to EMPTY and leaves submitVacations empty. It also sorts the
 * day into a vacation-status code based on its workday type and its existing request details.
 */
package app.hr

import app.attendance.DayType
import app.attendance.RequestKind
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationCalendar

/**
 * 캘린더 항목을 나타내는 추상 클래스.
 */
sealed class CalendarEntry {

    /**
     * 연차 캘린더 날짜를 나타내는 데이터 클래스.
     */
    data class CalendarDay(
        val date: String,
        val workDayOffType: DayType,
        val dayTitle: String?,
        val requestEnabled: String,
        val vacationRequestDetails: List<ResponseVacationCalendar.CalendarData.VacationRequestDetail>,
        val alreadyExistsVacationType: Int,
        val submitVacations: List<SubmitVacation> = emptyList(),
        val viewType: RequestKind = RequestKind.EMPTY
    ) : CalendarEntry() {

        /**
         * Builds a day straight from the response record, so a freshly built day has no pending
         * submissions.
         */
        constructor(calendarData: ResponseVacationCalendar.CalendarData):
                this(
                    date = calendarData.date,
                    workDayOffType = calendarData.workDayOffType,
                    dayTitle = calendarData.dayTitle,
                    requestEnabled = calendarData.requestEnabled,
                    vacationRequestDetails = calendarData.vacationRequestDetails,
                    alreadyExistsVacationType = alreadyExistsVacationType(calendarData),
                    viewType = RequestKind.EMPTY
                )

        /**
         * Declared in the class body, so it is computed once at construction and is left out of
         * equals, hashCode and copy.
         */
        val hasRequests = vacationRequestDetails.isNotEmpty()

        companion object {

            private const val VACATION_TYPE_NOT_WORK_DAY = 1
            private const val VACATION_TYPE_NONE = 2
            private const val VACATION_TYPE_DAY = 3
            private const val VACATION_TYPE_HOUR = 4

            // A non-weekday returns 1 whatever requests it has. Otherwise a day-length request
            // outranks an hour-length one, so a day with both yields 3. Empty details, or details
            // of neither kind, yield 2.
            private fun alreadyExistsVacationType(calendarData: ResponseVacationCalendar.CalendarData) = if (
                calendarData.workDayOffType.isNotWeekDay
            ) VACATION_TYPE_NOT_WORK_DAY else {
                if (calendarData.vacationRequestDetails.isNotEmpty()) {
                    when {
                        calendarData.vacationRequestDetails.any { it.timeType.isDay } ->
                            VACATION_TYPE_DAY
                        calendarData.vacationRequestDetails.any { it.timeType.isHour } ->
                            VACATION_TYPE_HOUR
                        else -> VACATION_TYPE_NONE
                    }
                } else VACATION_TYPE_NONE
            }
        }
    }

    /**
     * 빈 캘린더 항목을 나타내는 객체.
     */
    object EmptyEntry : CalendarEntry()
}
