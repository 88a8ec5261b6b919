/*
 * Callback that stores mailbox counts on the view model, then requests the mail list from the
 * server, with MailListNonEmptyHandler wrapped in ApprovalRequesterCallback as the callback.
 */
package app.mail

import android.content.Context
import app.repository.ApprovalRequesterCallback
import kr.co.solvemex.office.network.model.count.ResponseMailBoxCount
import kr.co.solvemex.office.ui.mail.MailListViewModel

class MailListMapHandler(
    private val model: MailListViewModel,
    private val context: Context,
) : ((HashMap<String, ResponseMailBoxCount>) -> Unit){
    override fun invoke(map: HashMap<String, ResponseMailBoxCount>) {
        // Stored before the request is enqueued, so the counts are already set when the response
        // arrives.
        model.mailBoxCounts = map
        val checkCall = MailListNonEmptyHandler(model, context)
        val checkFallback = ApprovalRequesterCallback(checkCall, model.mailRepository.context)
        model.mailRepository.mailServerService.requestMailList().enqueue(checkFallback)
    }

}
