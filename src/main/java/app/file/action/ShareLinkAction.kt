/*
 * Removes the file with this id from the view model, then runs the callback.
 */
package app.file.action

import kr.co.solvemex.office.ui.file.FileListViewModel

class ShareLinkAction(val viewModel: FileListViewModel, val id: String, val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        viewModel.removeFile(id)
        callback()
    }
}
