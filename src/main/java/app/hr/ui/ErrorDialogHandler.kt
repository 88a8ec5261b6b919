/*
 * Closes the shared progress dialog and clears its holder, then shows a single-button,
 * non-cancelable dialog with the given message, whose OK runs WorkCheckReloadCallback for the
 * fragment; with no context only the progress dialog closes.
 */
package app.hr.ui

import app.dialog.ChoiceDialog
import coroutines.core.DialogHolder

class ErrorDialogHandler(
    private val fragment: VacationDetailFragment
) : (Int) -> Unit {
    override fun invoke(errorMessageResId: Int) {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        fragment.context?.let { context ->
            ChoiceDialog(
                context = context,
                message = fragment.resources.getString(errorMessageResId),
                buttonCount = 1,
                cancelable = false,
                onOkClick = WorkCheckReloadCallback(fragment)
            ).show()
        }
    }
}
