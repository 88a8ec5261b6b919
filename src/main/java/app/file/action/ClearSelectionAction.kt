/*
 * Removes the entry with the given id from the view model, then runs the callback.
 */
package app.file.action

import kr.co.solvemex.office.ui.file.FileListViewModel

class ClearSelectionAction(
    private val model: FileListViewModel,
    private val id: String,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        model.removeFile(id = id)
        callback()
    }
}
