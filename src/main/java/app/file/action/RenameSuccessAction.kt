/*
 * After a rename on the list screen, closes the dialog first and then shows a snackbar with the
 * new name.
 */
package app.file.action

import androidx.fragment.app.FragmentActivity
import app.dialog.EditDialog
import app.util3.showSnackbar
import kr.co.solvemex.office.R

class RenameSuccessAction(
    private val dialog: EditDialog,
    private val activity: FragmentActivity,
    private val fragment: FileListFragment
) : (String) -> Unit {
    override fun invoke(newName: String) {
        dialog.dismiss()
        activity.showSnackbar(fragment.getString(R.string.message_success_change_name, newName))
    }
}
