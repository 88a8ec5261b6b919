/*
 * Validates the typed name in the dialog, marking it taken when the view model already contains
 * that title.
 */
package app.file.action

import app.dialog.EditDialog

class RenameDialogCallback(private val fragment: FileListFragment) : (String, EditDialog) -> Unit {
    override fun invoke(name: String, dialog: EditDialog) {
        fragment.run {
            dialog.validateName(name, fileListViewModel.containsTitle(name), true)
        }
    }
}
