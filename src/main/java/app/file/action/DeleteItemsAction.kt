/*
 * Deletes every given item by id through the view model when invoked. When the delete completes,
 * it shows the deleted count if the fragment still has an activity, then refreshes the list.
 */
package app.file.action

import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class DeleteItemsAction(private val fragment: FileListFragment, private val items: List<ResponseFileOrDir>) :
    (Int) -> Unit {
    /**
     * p1 is ignored, so any choice value deletes the whole list.
     */
    override fun invoke(p1: Int) = fragment.run {
        fileListViewModel.batchDeleteFiles(items.map { item -> item.id }) {
            fragment.activity?.let { activity ->
                showFormattedMessage(
                    fragment = fragment,
                    resId = R.string.succesfully_delete,
                    argument = items.size,
                    messageHolder = activity
                )
            }
            fragment.refreshAfterRestore()
        }
    }
}
