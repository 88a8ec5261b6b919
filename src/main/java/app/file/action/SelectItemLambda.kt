/*
 * Passes the chosen value to updateFileField for the item's id, but only when the item is not a
 * directory and has a download link.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.FileListViewModel

internal class SelectItemLambda(
    private val item: ResponseFileOrDir,
    private val model: FileListViewModel
) : Function1<Int, Unit> {
    override fun invoke(choice: Int) {
        if (!item.isDir && item.downloadLink != null) {
            model.updateFileField(item.id, choice)
        }
    }
}
