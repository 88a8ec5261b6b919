/*
 * Creates a folder with the typed name inside the view model's current directory. On success,
 * CreateDirectoryAction gets the dialog, fragment and name; on error, ShowErrorAction gets the
 * same three, with the name passed as its path.
 */
package app.file.action

import app.dialog.EditDialog
import kr.co.solvemex.office.network.model.file.RequestMakeDir

class CreateDirAction(
    private val fragment: FileListFragment
) : (String, EditDialog) -> Unit {
    override fun invoke(name: String, dialog: EditDialog) {
        val model = fragment.fileListViewModel
        // If there is no current directory, or it has no id, no request is sent and the dialog is
        // left untouched.
        model.currentDir()?.id?.let { parentId ->
            model.repository.makeDirectory(
                dirId = parentId,
                model = RequestMakeDir(name),
                onSuccess = CreateDirectoryAction(
                    dialog = dialog,
                    fragment = fragment,
                    name = name
                ),
                onError = ShowErrorAction(
                    dialog = dialog,
                    path = name,
                    fragment = fragment
                )
            )
        }
    }
}
