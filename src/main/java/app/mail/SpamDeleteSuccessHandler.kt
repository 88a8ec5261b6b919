package app.mail

import kr.co.solvemex.office.R

class SpamDeleteSuccessHandler(private val fragment: MailListFragment) : () -> Unit {
    override fun invoke() {
        // Only a success message is shown; this handler takes no failure path.
        fragment.showResultMessage(fragment.getString(R.string.success_mail_delete_spam))
    }
}
