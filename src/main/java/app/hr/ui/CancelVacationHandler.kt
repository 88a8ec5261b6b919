package app.hr.ui

import android.os.Bundle
import app.util3.FragmentActions
import coroutines.core.DialogHolder
import kr.co.solvemex.office.network.model.hrwork.ResponseCancelVacation

class CancelVacationHandler(
    private val fragment: VacationRequestFragment
) : (ResponseCancelVacation) -> Unit {
    /**
     * The result key is the fragment's simple class name and the bundle lists every cancelled
     * vacation date.
     */
    override fun invoke(response: ResponseCancelVacation) {
        val requestKey    = fragment::class.java.simpleName
        val result: Bundle = Bundle().apply {
            putStringArrayList("vacationDateList", ArrayList(response.cancelDetails.map { it.vacationDate }))
        }
        FragmentActions.setResult(fragment, requestKey, result)
        // The progress dialog and bottom sheet are closed only after the result is sent.
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        fragment.dismissBottomSheet()
    }
}
