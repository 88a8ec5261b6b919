/*
 * Forwards download progress to the view model's entry for the item, but only for a non-directory
 * item with a download link; other progress values are dropped.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.FileListViewModel

class DownloadProgressHandler(
    private val item: ResponseFileOrDir,
    private val model: FileListViewModel
) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        if (!item.isDir && item.downloadLink != null) {
            model.updateFileField(id = item.id, progress = progress)
        }
    }
}
