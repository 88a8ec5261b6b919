/*
 * Moves the given mails to the spam box by id, then runs SpamMailSuccessAction; the Int argument
 * is ignored.
 */
package app.mail

import app.board.model.MailItem
import office.types.MailBoxCode

internal class SpamMarkRequest(
    private val owner: MailListFragment,
    private val emails: List<MailItem>
) : Function1<Int, Unit> {
    override operator fun invoke(p1: Int) = owner.viewModel.moveMailsToBox(
        emails.map { it.id },
        MailBoxCode.SPAM.code,
        SpamMailSuccessAction(owner)
    )
}
