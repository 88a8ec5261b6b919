/*
 * Observer callback that copies a loaded draft into viewModel.mailData.
 */
package app.mail

import app.board.model.MailItem
import kr.co.solvemex.office.ui.mail.MailWriteViewModel

/** A draft loaded for editing goes to the composer (through viewModel.mails). */
class MailWriteModelObserver(private val viewModel: MailWriteViewModel) : (MailItem?) -> Unit {
    override fun invoke(mail: MailItem?) {
        // A null draft is skipped, so the current value stays.
        mail ?: return
        viewModel.mailData.value = mail
    }
}
