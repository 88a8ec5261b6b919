/*
 * Handles rename errors on the list screen. Code 409 hands the name back to the dialog's
 * validateName with true. Code 400 with PATH_TOO_LONG in the raw body shows the path-too-long
 * message in a one-button dialog. Every other case shows the unknown request snackbar.
 */
package app.file.action

import androidx.fragment.app.FragmentActivity
import app.dialog.EditDialog
import app.dialog.ChoiceDialog
import app.util3.showSnackbar
import kr.co.solvemex.office.R

class RenameFailureAction(
    private val dialog: EditDialog,
    private val name: String,
    private val activity: FragmentActivity,
    private val fragment: FileListFragment
) : (Int, String?, String?) -> Unit {
    override fun invoke(code: Int, raw: String?, errorType: String?) {
        if (code == 409) {
            dialog.validateName(name, true)
        } else {
            // For example, code 400 with raw text "OTHER" or with a null raw body shows the
            // snackbar, not the dialog.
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
