/*
 * Shares the item by id through the repository, with ShareFileSuccessAction as the only callback
 * passed; the list position is not read.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class ShareFileAction(
    private val fragment: FileListFragment,
    private val item: ResponseFileOrDir
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val model = fragment.fileListViewModel
        model.repository.shareFile(
            id = item.id,
            onSuccess = ShareFileSuccessAction(
                fragment = fragment,
                item = item
            )
        )
    }
}
