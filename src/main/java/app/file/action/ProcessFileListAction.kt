package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.FileListViewModel

class ProcessFileListAction(private val model: FileListViewModel) : ((List<ResponseFileOrDir>) -> Unit) {
    override fun invoke(items: List<ResponseFileOrDir>) {
        // Each item's path is overwritten with one holding only its own id and title, losing any
        // previous path.
        items.forEach {
            val pathItem = ResponseFileOrDir.Path(it.id, it.title)
            it.path = listOf(pathItem)
        }

        // Runs after every path is set, so listeners see the rewritten paths.
        model.onFilesLoaded(items)
    }
}
