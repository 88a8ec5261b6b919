/*
 * Shows the external-link dialog for the item when a link arrives; otherwise it falls back to a
 * one-button no-link message.
 */
package app.file.action

import app.dialog.ChoiceDialog
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink

class ShareLinkResultAction(private val fragment: FileListFragment, private val item: ResponseFileOrDir) :
    ((ResponseShareExternalLink?) -> Unit) {
    override fun invoke(result: ResponseShareExternalLink?) {
        val shown = result?.let {
            fragment.showExternalLinkDialog(item, it)
        }

        // shown is null when result is null or when showExternalLinkDialog returns null; either
        // case leads to the no-link dialog, as long as a context exists.
        if (shown == null) {
            fragment.context?.let {
                ChoiceDialog(it, message = fragment.getString(R.string.message_no_external_link), buttonCount = 1).show()
            }
        }
    }
}
