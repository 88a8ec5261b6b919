/*
 * Requests vacation meta for the days around the fragment's selected date, but only while the view
 * model has no calendar data yet. Results go to a calendar loader, and failures go to an error
 * toast.
 */
package app.hr.ui

import app.util.formatDate
import app.util3.CalendarUtils
import app.util.AppUtils.toLocalDate2
import java.time.LocalDate
import kr.co.solvemex.office.ui.hr.VacationRequestViewModel

class VacationHolidayLoader(
    private val owner:VacationRequestFragment):()->Unit {
    /**
     * 휴일검색
     */
    override fun invoke() {
        val model = owner.viewModel
        val selectedDate = owner.getSelectedDate()
        // Null when no date is selected.
        val selection = if (selectedDate == null) null else toLocalDate2(selectedDate)
        val errorToastCallback = ErrorToastCallback(owner)
        // Once calendar data is present, a call does nothing.
        if (model.calendarLiveData.getValue() == null) {
            // The range reaches seven days before and after this date, or today when nothing is
            // selected, and both ends are written as yyyy-MM-dd.
            val fromDate = if (selection == null) LocalDate.now() else selection
            model.workRequestRepository.requestVacationMeta(
                fromDate.minusDays(7).formatDate("yyyy-MM-dd"),
                fromDate.plusDays(7).formatDate("yyyy-MM-dd"),
                VacationCalendarLoader(model, selection,errorToastCallback), ShowMessageAction(errorToastCallback)
            )
        }
    }

}
