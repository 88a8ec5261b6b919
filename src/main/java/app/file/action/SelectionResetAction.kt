/*
 * Drops the given id from the view model before running the callback, so the callback runs after
 * the removal.
 */
package app.file.action

import kr.co.solvemex.office.ui.file.FileListViewModel

class SelectionResetAction(
    private val model: FileListViewModel,
    private val id: String,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        model.removeFile(id = id)
        callback()
    }
}
