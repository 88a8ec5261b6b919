/*
 * Error callback: dismisses and clears the shared dialog, then shows the message as a snackbar
 * when the fragment has an activity.
 */
package app.hr.ui

import coroutines.core.DialogHolder
import app.util3.showSnackbar

internal class DialogErrorHandler(
    private val fragment: VacationRequestFragment
) : Function1<String, Unit> {

    override fun invoke(message: String) {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        fragment.activity?.let { activity -> activity.showSnackbar(message) }
    }
}
