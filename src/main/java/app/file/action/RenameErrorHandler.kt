/*
 * Turns a rename error on the preview screen into feedback. A 409 sends the name back to the
 * dialog's validateName with true. A 400 whose raw body contains PATH_TOO_LONG opens a one-button
 * dialog. Any other error shows the unknown request snackbar.
 */
package app.file.action

import androidx.fragment.app.FragmentActivity
import app.dialog.EditDialog
import app.dialog.ChoiceDialog
import app.util3.showSnackbar
import kr.co.solvemex.office.R

class RenameErrorHandler(
    private val dialog: EditDialog,
    private val name: String,
    private val activity: FragmentActivity,
    private val fragment: FilePreviewFragment
) : (Int, String?, String?) -> Unit {
    override fun invoke(code: Int, raw: String?, errorType: String?) {
        if (code == 409) {
            dialog.validateName(name, true)
        } else {
            // A 400 with a null raw body, or one without that marker, falls through to the
            // snackbar.
            if (code == 400 && raw != null && raw.contains("PATH_TOO_LONG")) {
                val message = fragment.getString(R.string.message_path_too_large)
                ChoiceDialog(activity, message = message, buttonCount = 1).show()
            } else {
                activity.showSnackbar(
                    resId = R.string.error_unknown_request
                )
            }
        }
    }
}
