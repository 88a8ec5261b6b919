package app.file.action

import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink
import kr.co.solvemex.office.ui.file.FileListViewModel

/**
 * Sets the item's external-link flag to true before it forwards the response, so the flag is set
 * even when data is null.
 */
class ShareLinkCallbackAction(private val model: FileListViewModel, private val id: String, private val callback: (ResponseShareExternalLink?) -> Unit) : ((ResponseShareExternalLink?) -> Unit) {
    override fun invoke(data: ResponseShareExternalLink?) {
        model.updateExternalLinkFlag(id, true)
        callback(data)
    }
}
