/*
 * Fetches the inline text of one attachment of the mail held by the fragment's view model,
 * returning an empty string when either is unavailable.
 */
package app.mail

import app.board.model.Attachment
import app.repository.requestTextInlineData

/**
 *   Class        : MailTextLoader
 */
class MailTextLoader(
    private val fragment: MailReadFragment,
    private val mail: Attachment
) {
    /**
     *   @function : invoke
     */
    suspend operator fun invoke(): String {
        // This local name hides the attachment property, which is therefore read as this.mail
        // below.
        val mail = fragment.viewModel.mail.value ?: return ""
        return fragment.viewModel.repository.requestTextInlineData(mail.id, this.mail.id) ?: ""
    }
}
