package app.hr.ui

import coroutines.core.l0_2
import util.showSnackbar

class ErrorDialogHandler2(private val fragment: VacationRequestFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        // Any dialog in l0_2.p is dismissed and cleared before the message is shown.
        val dialog = l0_2.p
        dialog?.dismiss()
        l0_2.p = null
        // No snackbar appears once the fragment is detached from its activity.
        fragment.activity?.run {
            showSnackbar(this, message)
        }
    }
}
