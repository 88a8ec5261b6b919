/*
 * Shows the removal success snackbar with the item's title; when the fragment has no activity,
 * nothing is shown.
 */
package app.file.action

import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class DeleteMessageAction(
    private val fragment: FileListFragment,
    private val item: ResponseFileOrDir
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.let {
            it.showSnackbar(fragment.getString(R.string.success_remove, item.title))
        }
    }
}
