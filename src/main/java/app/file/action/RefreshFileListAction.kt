/*
 * Runs the callback first, then replaces the view model's file list with an empty list.
 */
package app.file.action

import kr.co.solvemex.office.ui.file.FileListViewModel

class RefreshFileListAction(
    private val callback: () -> Unit,
    private val model: FileListViewModel
) : () -> Unit {
    override fun invoke() {
        callback()
        model.fileList.value = emptyList()
    }
}
