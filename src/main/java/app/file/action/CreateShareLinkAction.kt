/*
 * Handles a share check: an existing link is shown at once; otherwise a fresh link is fetched, and
 * ShareLinkResultAction handles the response.
 */
package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink

class CreateShareLinkAction(private val fragment: FileListFragment, private val item: ResponseFileOrDir) : ((Boolean, ResponseShareExternalLink?) -> Unit) {
    override fun invoke(shared: Boolean, linkResult: ResponseShareExternalLink?) {
        // Both conditions must hold, so shared being true with a null link still falls through to
        // fetching a new link.
        if (shared && linkResult != null) {
            fragment.showExternalLinkDialog(item, linkResult)
        } else {
            val model = fragment.fileListViewModel
            val id = item.id
            val resultAlert = ShareLinkResultAction(fragment, item)
            model.repository.getShareExternalLink(id, ShareLinkCallbackAction(model, id, resultAlert))
        }
    }
}
