package app.hr.ui

import coroutines.core.DialogHolder
import app.util3.showSnackbar

class ErrorDialogHandler2(private val fragment: VacationRequestFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        // Any dialog in DialogHolder.dialog is dismissed and cleared before the message is shown.
        val dialog = DialogHolder.dialog
        dialog?.dismiss()
        DialogHolder.dialog = null
        // No snackbar appears once the fragment is detached from its activity.
        fragment.activity?.run {
            this.showSnackbar(message)
        }
    }
}
