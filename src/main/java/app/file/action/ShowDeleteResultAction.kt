/*
 * Shows a delete-success message formatted with the item's title, but only while the fragment has
 * an activity.
 */
package app.file.action

import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class ShowDeleteResultAction(private val fragment: FileListFragment, private val item: ResponseFileOrDir) : (() -> Unit) {
    override fun invoke() {
        fragment.activity?.let {
            FormattedMessages.showFormattedMessage(
                fragment,
                if (item.isDir) R.string.success_delete_dir else R.string.success_delete_file,
                arrayOf(item.title),
                "getString(if (item.isDir\u2026_delete_file, item.title)",
                it
            )
        }
    }
}
