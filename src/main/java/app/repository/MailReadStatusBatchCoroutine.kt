/*
 * Marks a batch of mails read or unread. The endpoint is chosen by the type of mailbox, and the
 * result of CallUtil.call is returned.
 */
package app.repository

import app.board.model.MailBox
import app.util.CallUtil
import kr.co.solvemex.office.network.model.mail.RequestMailReadStatusBatch

internal class MailReadStatusBatchCoroutine(private val unread: Boolean, private val mailIds: List<String>, private val readPolicy: MailBox, private val repository: MailRepository) {
    suspend operator fun invoke(): Boolean {
        val request = RequestMailReadStatusBatch(unread, mailIds)
        // The checks run in order, so a box that is both a confirm box and a send log uses the
        // actionable endpoint. Boxes that are neither use the plain endpoint.
        val call = when {
            readPolicy.isConfirmMailBox() -> repository.mailServerService.setActionableReadStatusBatch(request)
            readPolicy.isSendLog() -> repository.mailServerService.setMessageReadStatusBatch(request)
            else -> repository.mailServerService.setReadStatusBatch(request)
        }
        return CallUtil.call(call)
    }
}
