/*
 * Renames an item from an edit dialog. The repository receives the item's id and the new name. Its
 * success path is RenameSuccessAction wrapped in ClearAndNotifyAction, which also gets the view
 * model, item and name, and its failure path is RenameFailureAction, which keeps the attempted
 * name.
 */
package app.file.action

import androidx.fragment.app.FragmentActivity
import app.dialog.EditDialog
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

internal class RenameFileLambda(
    private val owner: FileListFragment,
    private val item: ResponseFileOrDir,
    private val fragmentManager: FragmentActivity
) : Function2<String, EditDialog, Unit> {
    override fun invoke(newName: String, dialog: EditDialog) {
        val model = owner.fileListViewModel
        val id = item.id
        val successAction = RenameSuccessAction(dialog, fragmentManager, owner)
        val failureAction = RenameFailureAction(dialog, newName, fragmentManager, owner)
        model.repository.renameFile(id, newName, ClearAndNotifyAction(model, item, newName, successAction), failureAction)
    }
}
