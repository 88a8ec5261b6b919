package app.hr.ui

import android.os.Bundle
import app.util3.AnalyticsLogger
import coroutines.core.DialogHolder
import kr.co.solvemex.office.network.model.hrwork.ResponseCancelVacation

class CancelVacationHandler(
    private val fragment: VacationRequestFragment
) : (ResponseCancelVacation) -> Unit {
    /**
     * The event name is the fragment's simple class name and the bundle lists every cancelled
     * vacation date.
     */
    override fun invoke(response: ResponseCancelVacation) {
        val eventName    = fragment::class.java.simpleName
        val eventContent: Bundle = Bundle().apply {
            putStringArrayList("vacationDateList", ArrayList(response.cancelDetails.map { it.vacationDate }))
        }
        AnalyticsLogger.logEvent(fragment, eventName, eventContent)
        // The progress dialog and bottom sheet are closed only after logging.
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        fragment.dismissBottomSheet()
    }
}
