/*
 * Runs once a directory's children have loaded. It pushes the directory onto the view model and
 * hands it the children. It then fetches that directory's own entry and delivers it to the
 * callback through FileOrDirCallback.
 */
package app.file.action

import app.repository.FileOrDirCallback
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.FileListViewModel

class RefreshFileAction(
    private val viewModel: FileListViewModel,
    private val file: ResponseFileOrDir,
    private val callback: (ResponseFileOrDir) -> Unit
) : (List<ResponseFileOrDir>) -> Unit {
    override fun invoke(array: List<ResponseFileOrDir>) {
        viewModel.pushDir(file)
        viewModel.onFilesLoaded(array)
        viewModel.repository.api.getFileOrDir(file.id)
            .enqueue(FileOrDirCallback(callback, viewModel.repository.context))
    }
}
