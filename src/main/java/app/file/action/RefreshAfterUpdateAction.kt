/*
 * Ignores the total. It first clears the upload entry keyed by the item id and the path, then has
 * the fragment upload the file infos under the item at index page + 1.
 */
package app.file.action

import app.board.model.FileInfo
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class RefreshAfterUpdateAction(
    private val fragment: FileListFragment,
    private val item: ResponseFileOrDir,
    private val path: String,
    private val files: List<FileInfo>,
    private val page: Int,
    private val pageSize: Int
) : (Int) -> Unit {
    override fun invoke(total: Int) {
        fragment.fileListViewModel.removeUploading(parentId = item.id, id = path)
        fragment.uploadFileInfosFrom(files, item, index = page + 1, successCount = pageSize)
    }
}
