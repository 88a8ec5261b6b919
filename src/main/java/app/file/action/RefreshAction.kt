/*
 * Runs the callback first, then posts an empty list to the view model.
 */
package app.file.action

import kr.co.solvemex.office.ui.file.FileListViewModel

class RefreshAction(val callback: () -> Unit, val viewModel: FileListViewModel) : () -> Unit {
    override fun invoke() {
        callback()
        viewModel.postFileList(listOf())
    }
}
