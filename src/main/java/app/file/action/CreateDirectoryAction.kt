/*
 * Runs after a directory is created: it closes the name dialog, pops the fragment's back stack
 * with index 1, and shows the success message with the new name.
 */
package app.file.action

import app.dialog.EditDialog
import kr.co.solvemex.office.R

class CreateDirectoryAction(private val dialog: EditDialog, private val fragment: FileListFragment, private val name: String) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.popBackStack(DEFAULT_INDEX)
        fragment.activity?.let { activity ->
            showFormattedMessage(fragment, R.string.success_make_dir, name, messageHolder = activity)
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 1
    }
}
