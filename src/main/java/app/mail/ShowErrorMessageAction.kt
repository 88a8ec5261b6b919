package app.mail

import kr.co.solvemex.office.R

/**
 * Passes the operation-failed string resource to the read fragment's finishWithMessage.
 */
class ShowErrorMessageAction(private val owner: MailReadFragment) : () -> Unit {
    override fun invoke() {
        owner.finishWithMessage(R.string.message_mail_operation_failed)
    }
}
