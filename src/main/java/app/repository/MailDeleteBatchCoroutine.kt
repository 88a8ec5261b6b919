package app.repository

import app.board.model.MailItem
import app.util.CallUtil
import kr.co.solvemex.office.network.model.mail.RequestMailDeleteBatch

class MailDeleteBatchCoroutine(
    private val items: List<MailItem>,
    private val service: MailRepository
) {
    /**
     * Precondition: items must not be empty, since items[0] throws otherwise.
     */
    suspend operator fun invoke() =
        items.map { it.id }
            .let { RequestMailDeleteBatch(it) }
            .let {
                // The first item's mailbox decides which delete endpoint is used
                items[0].let { first ->
                    when {
                        // An approval mail is checked before the shared box, so an item that is both
                        // goes to the approval endpoint.
                        first.isApproval -> service.mailServerService.deleteTrashMailBatch(it)
                        first.isShared() -> service.mailServerService.deleteSpecialBoxMailBatch(it)
                        else -> service.mailServerService.deleteMailBatch(it)
                    }
                }.let { CallUtil.toResult(it) }
            }
}
