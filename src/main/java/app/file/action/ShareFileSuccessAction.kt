/*
 * Refreshes the fragment's list, then shows the shared-file snackbar with the item's title. If the
 * fragment is detached, only the refresh happens.
 */
package app.file.action

import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class ShareFileSuccessAction(
    private val fragment: FileListFragment,
    private val item: ResponseFileOrDir
) : () -> Unit {
    override fun invoke() {
        fragment.refreshAfterRestore()
        fragment.activity?.let {
            it.showSnackbar(fragment.getString(R.string.success_share_file, item.title))
        }
    }
}
