/*
 * Renames the item to path through the view model, then passes that same path to onChanged once
 * renameFile returns.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.FileListViewModel

class ClearAndNotifyAction(private val model: FileListViewModel, private val item: ResponseFileOrDir, private val path: String, private val onChanged: ((String) -> Unit)) :
    (() -> Unit) {
    override fun invoke() {
        model.renameFile(item.id, path)
        onChanged(path)
    }
}
