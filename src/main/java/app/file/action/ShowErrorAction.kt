/*
 * Turns a failed request's status code and message into feedback for a name entered in an
 * EditDialog.
 */
package app.file.action

import app.dialog.ChoiceDialog
import app.dialog.EditDialog
import app.util3.showSnackbar
import kr.co.solvemex.office.R

class ShowErrorAction(
    private val dialog: EditDialog,
    private val path: String,
    private val fragment: FileListFragment
) : (Int, String?, String?) -> Unit {
    override fun invoke(code: Int, msg: String?, err: String?) {
        when {
            // A 409 sends the path back to the dialog's validateName with the flag set to true.
            code == 409 -> {
                dialog.validateName(path, true)
            }
            // Only a 400 whose message contains PATH_TOO_LONG gets the one-button dialog; other
            // 400s fall through to the generic snackbar. Neither is shown when the fragment has no
            // activity.
            code == 400 && msg != null && msg.contains("PATH_TOO_LONG") -> {
                fragment.activity?.let {
                    val message = fragment.getString(R.string.message_path_too_large)
                    ChoiceDialog(it, message = message, buttonCount = 1).show()
                }
            }
            else -> {
                fragment.activity?.showSnackbar(R.string.message_invalid)
            }
        }
    }
}
