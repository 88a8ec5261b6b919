/*
 * Runs after a batch delete succeeds: if the fragment still has an activity, it shows the
 * delete-success message with the item count, then refreshes the list.
 */
package app.file.action

import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class BatchDeleteSuccessAction(private val fragment: FileListFragment, private val items: List<ResponseFileOrDir>) :
    () -> Unit {
    override fun invoke() {
        fragment.activity?.let {
            showFormattedMessage(
                fragment = fragment,
                resId = R.string.succesfully_delete,
                argument = items.size,
                messageHolder = it
            )
        }
        fragment.refreshAfterRestore()
    }
}
