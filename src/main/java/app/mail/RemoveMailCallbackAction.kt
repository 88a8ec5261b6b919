/*
 * No-argument action that removes the given mail from the view model, then runs onDone.
 */
package app.mail

import kr.co.solvemex.office.ui.mail.MailListViewModel

class RemoveMailCallbackAction(
    private val model: MailListViewModel,
    private val mailId: String,
    private val onDone: () -> Unit
) : () -> Unit {

    override fun invoke() {
        model.removeMail(mailId)
        onDone()
    }
}
