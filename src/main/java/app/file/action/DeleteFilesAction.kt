/*
 * Deletes a batch of files when invoked. It collects the ids of the given entries and sends them
 * in one deleteFiles request with the JSON:API content type. The response goes through
 * VoidResponseCallback3 to a BatchDeleteSuccessAction built for the same fragment and files. The
 * Int argument is not used.
 */
package app.file.action

import app.repository.VoidResponseCallback3
import kr.co.solvemex.office.network.model.file.RequestFileIds
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class DeleteFilesAction(
    private val fragment: FileListFragment,
    private val files: List<ResponseFileOrDir>
) : (Int) -> Unit {
    override fun invoke(id: Int) {
        val viewModel = fragment.fileListViewModel
        val ids = files.map { it.id }
        val callback = BatchDeleteSuccessAction(fragment, files)
        val repository = viewModel.repository
        repository.api.deleteFiles("application/vnd.api+json", RequestFileIds(ids))
            .enqueue(VoidResponseCallback3(callback, repository.context))
    }
}
