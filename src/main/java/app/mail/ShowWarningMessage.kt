/*
 * When invoked, finishes the read fragment with the mail warning message.
 */
package app.mail

import kr.co.solvemex.office.R

class ShowWarningMessage(private val owner: MailReadFragment) : () -> Unit {
    override operator fun invoke() = owner.finishWithMessage(R.string.mail_warning)
}
