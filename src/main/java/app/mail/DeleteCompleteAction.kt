/*
 * Repeats the read screen's permanent-delete steps: the delete flag is reported before the screen
 * finishes.
 */
package app.mail

import kr.co.solvemex.office.R

/** The read screen's mail is deleted for good: the deletion is reported and the screen closes with the message. */
class DeleteCompleteAction(private val q: MailReadFragment) : Function0<Unit> {
    override fun invoke() {
        q.reportEvent("deleteFlag", true)
        q.finishWithMessage(R.string.success_mail_completely_delete)
    }
}
