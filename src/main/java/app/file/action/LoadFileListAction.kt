package app.file.action

import kr.co.solvemex.office.ui.file.FileListViewModel

/**
 * Sets fileId's share flag to true through updateShareFlag, passing callback along unchanged.
 */
class LoadFileListAction(private val model: FileListViewModel, private val fileId: String, private val callback: (() -> Unit)) : (() -> Unit) {
    override fun invoke() {
        model.updateShareFlag(fileId, true, callback)
    }
}
