package app.mail

import android.content.Context
import kr.co.solvemex.office.ui.mail.MailListViewModel

class MailListLoadHandler(
    private val model: MailListViewModel,
    private val context: Context,
) : (List<String>) -> Unit {
    /**
     * Forwarding boxes are stored before loading, so the loader sees them.
     */
    override fun invoke(mailBoxes: List<String>) {
        model.forwardingMailBoxes = mailBoxes
        val loader = MailListLoader(model, context)
        model.mailRepository.loadMailList(loader)
    }
}
