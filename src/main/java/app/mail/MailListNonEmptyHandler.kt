/*
 * Receives the approval requester list and sets the loading flag to true only when that list is
 * non-empty. It then requests the sent mail box, whose result goes to MailListLoadHandler.
 */
package app.mail

import android.content.Context
import kr.co.solvemex.office.network.model.mail.ResponseApprovalRequester
import kr.co.solvemex.office.ui.mail.MailListViewModel

class MailListNonEmptyHandler(
    private val model: MailListViewModel,
    private val context: Context
) : (List<ResponseApprovalRequester>) -> Unit {

    override fun invoke(mailList: List<ResponseApprovalRequester>) {
        model.isLoading = mailList.isNotEmpty()

        model.mailRepository.getSentMailBox(
            MailListLoadHandler(model, context)
        )
    }
}
