/*
 * Callback for a loaded mail: a null mail reports false, otherwise the mail and its non-cid
 * attachments go to the view model.
 */
package app.mail

import app.board.model.MailItem
import kr.co.solvemex.office.ui.mail.MailReadViewModel

class MailReadLoadHandler(
    private val onResult: (Boolean) -> Unit,
    private val model: MailReadViewModel,
) : ((MailItem?) -> Unit){
    override fun invoke(mail: MailItem?) {
        if (mail == null) {
            onResult(false)
            return
        }
        model.mutableMail.value = mail

        // A null attachment list leaves the model's attachment list unchanged.
        mail.attachments?.let { attachments ->
            val nonCidAttachments = attachments.filter { !it.isCid }.toMutableList()
            model.setAttachmentList(nonCidAttachments)
        }

        // Only unencrypted mail is flagged; encrypted mail never reaches onResult from here.
        if (!mail.isEncrypted) {
            model.setMailFlagged(true, ConfirmTrueAction(onResult))
        }
    }
}
