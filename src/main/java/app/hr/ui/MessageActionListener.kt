package app.hr.ui

import app.adapter.VacationCalendarAdapter
import app.hr.CalendarEntry.CalendarDay
import app.util3.showSnackbar
import kr.co.solvemex.office.ui.hr.VacationRequestViewModel

class MessageActionListener(private val root: VacationRequestFragment): VacationCalendarAdapter.Listener {
    /**
     * Selecting a day sends mode 2; a failure message is shown as a snackbar only while an
     * activity is attached.
     */
    override fun onItemClick(day: CalendarDay) {
        root.viewModel.requestDay(day, 2){
            val context = root.activity ?: return@requestDay
            context.showSnackbar(it)
        }
    }

    /**
     * Cancelling a day sends mode 1, with the same snackbar handling.
     */
    override fun onCancelClick(day: CalendarDay) {
        root.viewModel.requestDay(day, 1){
            val context = root.activity ?: return@requestDay
            context.showSnackbar(it)
        }
    }


}

/** A tapped day of the calendar in [mode] (2 picks it, 1 takes it back); failures come as message ids. */
private fun VacationRequestViewModel.requestDay(day: CalendarDay, mode: Int, onError: (Int) -> Unit) =
    selectDay(day, mode, onError)
