/*
 * Moves the item to trash by id. On success, SelectionResetAction removes the id from the view
 * model, and then DeleteMessageAction shows the removal snackbar. The position argument is not
 * read.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class TrashFileAction(
    private val fragment: FileListFragment,
    private val item: ResponseFileOrDir
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val model = fragment.fileListViewModel
        model.repository.trash(
            id = item.id,
            onSuccess = SelectionResetAction(
                model = model,
                id = item.id,
                callback = DeleteMessageAction(
                    fragment = fragment,
                    item = item
                )
            )
        )
    }
}
