package app.file.action

import kr.co.solvemex.office.ui.file.FileListViewModel

/**
 * The counterpart of LoadFileListAction: updateShareFlag sets parentId's share flag to false and
 * passes callback through.
 */
class ReloadFileListAction(
    private val model: FileListViewModel,
    private val parentId: String,
    private val callback: (() -> Unit)
) : (() -> Unit) {
    override fun invoke() {
        model.updateShareFlag(parentId, false, callback)
    }
}
