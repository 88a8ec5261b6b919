package app.mail

import kr.co.solvemex.office.R

/**
 * Passes the no-mail-items string resource to the read fragment's finishWithMessage.
 */
class ShowResourceMessageAction(private val owner: MailReadFragment) : () -> Unit {
    override fun invoke() {
        owner.finishWithMessage(R.string.message_no_mail_items)
    }
}
