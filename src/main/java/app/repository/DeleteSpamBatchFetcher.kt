package app.repository

import app.util.CallUtil
import kr.co.solvemex.office.network.model.mail.RequestSpamBatch

class DeleteSpamBatchFetcher(
    private val repository: MailRepository,
    private val ids: List<String>,
) {
    /**
     * Whether the batch delete worked; a failed connection gives false instead of throwing.
     */
    suspend fun fetch() = runCatching {
        CallUtil.call(repository.mailServerService.deleteSpamBatch(RequestSpamBatch(ids)))
    }.getOrDefault(false)
}
