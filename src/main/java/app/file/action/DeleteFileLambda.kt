/*
 * Deletes one item on the server. The API delete call for the item's id is enqueued, and its
 * success handler chains ClearSelectionAction, built from the view model and id, with
 * DeleteResultMessageAction.
 */
package app.file.action

import app.repository.VoidResponseCallback2
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

internal class DeleteFileLambda(
    private val owner: FileListFragment,
    private val item: ResponseFileOrDir
) : Function1<Int, Unit> {
    override fun invoke(confirmed: Int) {
        val model = owner.fileListViewModel
        val id = item.id
        val resultMessage = DeleteResultMessageAction(owner, item)
        val repo = model.repository
        val onSuccess = ClearSelectionAction(model, id, resultMessage)
        // The callback also receives the repository's context along with the success handler.
        repo.api.deleteItem(id).enqueue(VoidResponseCallback2(onSuccess, repo.context))
    }
}
