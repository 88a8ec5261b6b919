/*
 * Ignores its Int argument and asks the repository to delete the item's external link, chaining
 * ExternalLinkSuccessAction through ShareLinkOrCopyAction.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class DeleteFileAction2(private val fragment: FileListFragment, private val item: ResponseFileOrDir) : ((Int) -> Unit) {
    override fun invoke(p1: Int) {
        val model = fragment.fileListViewModel
        val id = item.id
        val success = ExternalLinkSuccessAction(fragment, item)
        model.repository.deleteExternalLink(id, ShareLinkOrCopyAction(model, id, success))
    }
}
