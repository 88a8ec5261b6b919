package app.mail

import app.board.model.MailItem
import office.types.MailBoxCode

/**
 *   Class        : ReceiveMailAction2
 */
class ReceiveMailAction2(
    private val fragment: MailListFragment,
    private val mails: List<MailItem>
)  : () -> Unit {
    /**
     *   @function : invoke
     *   @desc : move mails to receive box
     *   @return : Unit
     */
    override fun invoke() {
        // Success is reported through the same handler used after spam deletion.
        fragment.viewModel.moveMailsToBox(
            mails.map { it.id },
            MailBoxCode.RECEIVE.code,
            SpamDeleteSuccessHandler(fragment)
        )
    }
}
