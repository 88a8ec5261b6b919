package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

/**
 * Ignores its Int argument and deletes the item by id, chaining ShowDeleteResultAction through
 * ShareLinkAction; the last argument is null.
 */
class RequestFileDeleteAction(private val fragment: FileListFragment, private val item: ResponseFileOrDir) : ((Int) -> Unit) {
    override fun invoke(p1: Int) {
        val model = fragment.fileListViewModel
        val id = item.id
        val resultAlert = ShowDeleteResultAction(fragment, item)
        model.repository.deleteFile(id, ShareLinkAction(model, id, resultAlert), null)
    }
}
