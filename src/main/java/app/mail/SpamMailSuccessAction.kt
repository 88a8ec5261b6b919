/*
 * When invoked, shows the success_mail_spam string as the fragment's result message.
 */
package app.mail

import kr.co.solvemex.office.R

class SpamMailSuccessAction(val fragment: MailListFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.showResultMessage(fragment.getString(R.string.success_mail_spam))
    }
}
