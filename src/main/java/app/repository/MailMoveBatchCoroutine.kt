/*
 * Sends one batch mail-move request built from mailId and mailIds, and returns what CallUtil.call
 * reports for it.
 */
package app.repository

import app.util.CallUtil
import kr.co.solvemex.office.network.model.mail.RequestMailMoveBatch

internal class MailMoveBatchCoroutine(private val repository: MailRepository, private val mailId: String, private val mailIds: List<String>) {
    suspend operator fun invoke() = CallUtil.call(repository.mailServerService.moveMailBatch(RequestMailMoveBatch(mailId, mailIds)))
}
