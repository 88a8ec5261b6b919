package app.mail

import app.board.model.MailItem
import app.util3.showSnackbar
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R

/**
 *   Class        : MarkMailAction
 */
class MarkMailAction(
    private val fragment: MailListFragment,
    private val mail: MailItem,
    private val flagged: Boolean
) : () -> Unit {
    /**
     *   @function : invoke
     *   @desc : update mail flag and notify the activity
     *   @return : Unit
     */
    override fun invoke() {
        // The flag is updated before the snackbar and activity notification, without waiting for
        // the result.
        fragment.viewModel.updateMailFlags(listOf(mail.id), flagged)
        fragment.activity?.showSnackbar(if (flagged) R.string.mail_mark_success else R.string.mail_unmark_success)
        (fragment.activity as? MainActivity)?.viewModel?.requestNewCount()
    }
}
