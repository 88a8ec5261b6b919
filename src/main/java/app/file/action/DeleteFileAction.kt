/*
 * Deletes the item through the repository by its id. On success, SelectSharedDirAction is given a
 * snackbar action for this item, the view model and the id; the list position is not read.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class DeleteFileAction(
    private val fragment: FileListFragment,
    private val item: ResponseFileOrDir
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val model = fragment.fileListViewModel
        model.repository.deleteFile(
            id = item.id,
            onSuccess = SelectSharedDirAction(
                ShareDirSuccessAction(
                    fragment = fragment,
                    item = item
                ),
                model,
                item.id
            )
        )
    }
}
