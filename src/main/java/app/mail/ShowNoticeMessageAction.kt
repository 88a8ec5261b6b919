package app.mail

import kr.co.solvemex.office.R

/**
 * Passes the mail-removed string resource to the read fragment's finishWithMessage.
 */
class ShowNoticeMessageAction(private val owner: MailReadFragment) : () -> Unit {
    override fun invoke() {
        owner.finishWithMessage(R.string.message_mail_removed)
    }
}
