/*
 * Callback that stores the received forwarding mailboxes on the view model, then starts the
 * mailbox list load through the repository with a MailListLoader.
 */
package app.mail

import android.content.Context
import kr.co.solvemex.office.network.model.mail.ResponseForwardingMailBox
import kr.co.solvemex.office.ui.mail.MailListViewModel

class MailListLoadHandler(
    private val model: MailListViewModel,
    private val context: Context,
) : (List<ResponseForwardingMailBox>) -> Unit {
    override fun invoke(mailBoxes: List<ResponseForwardingMailBox>) {
        // Assigned before the load starts.
        model.forwardingMailBoxes = mailBoxes
        val loader = MailListLoader(model, context)
        model.mailRepository.loadMailBoxList(loader)
    }
}
