/*
 * Forwards a loaded list of files or directories to the view model's onFilesLoaded, as a function
 * value.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.FileListViewModel

internal class FileListReceiveRef(
    private val model: FileListViewModel
) : Function1<List<ResponseFileOrDir>, Unit> {
    override fun invoke(files: List<ResponseFileOrDir>) {
        model.onFilesLoaded(files)
    }
}
