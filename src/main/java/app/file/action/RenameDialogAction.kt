/*
 * Checks the typed name against titles already in the view model and passes the result to the
 * dialog's validateName.
 */
package app.file.action

import app.dialog.EditDialog

class RenameDialogAction(
    private val fragment: FileListFragment
) : (String, EditDialog) -> Unit {
    override fun invoke(name: String, dialog: EditDialog) {
        dialog.validateName(
            line = name,
            result = fragment.fileListViewModel.containsTitle(name),
            bl = true
        )
    }
}
