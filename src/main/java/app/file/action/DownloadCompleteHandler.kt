/*
 * Removes the item's downloading entry from the view model before forwarding the success flag, so
 * the entry is cleared whether the download succeeded or failed.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.FileListViewModel

class DownloadCompleteHandler(
    private val model: FileListViewModel,
    private val item: ResponseFileOrDir,
    private val callback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        model.removeDownloading(id = item.id)
        callback(success)
    }
}
