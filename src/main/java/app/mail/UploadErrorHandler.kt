/*
 * Turns a message resource id into an action on the given mails. An id of -1 moves them to spam at
 * once, the delete-spam string first asks in a ChoiceDialog, and any other id is shown in a
 * snackbar.
 */
package app.mail

import app.board.model.MailItem
import app.dialog.ChoiceDialog
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import office.types.MailBoxCode

internal class UploadErrorHandler(
    private val owner: MailListFragment,
    private val emails: List<MailItem>
) : Function1<Int, Unit> {
    override operator fun invoke(errorMsgId: Int) {
        when (errorMsgId) {
            -1 -> owner.viewModel.moveMailsToBox(emails.map { it.id }, MailBoxCode.SPAM.code, SpamMailSuccessAction(owner))
            R.string.success_mail_delete_spam -> {
                // With no context, no dialog is shown; pressing OK moves the mails to spam.
                owner.context?.let {
                    ChoiceDialog(
                        it,
                        message = owner.requireContext().getString(errorMsgId),
                        onOkClick = { SpamMarkRequest(owner, emails)(0) }
                    ).show()
                }
            }
            else -> owner.activity?.let { it.showSnackbar(errorMsgId) }
        }
    }
}
