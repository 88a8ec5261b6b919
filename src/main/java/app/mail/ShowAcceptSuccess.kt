/*
 * Shows the mail-accept success text on the list fragment when invoked.
 */
package app.mail

import kr.co.solvemex.office.R

class ShowAcceptSuccess(private val fragment: MailListFragment) : Function0<Unit> {
    override fun invoke() = fragment.showResultMessage(fragment.getString(R.string.success_mail_accept))
}
