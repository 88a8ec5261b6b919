package app.repository

import app.util.CallUtil
import kr.co.solvemex.office.network.model.mail.RequestSpamBatch

class DeleteSpamBatchFetcher(
    private val repository: MailRepository,
    private val ids: List<String>,
) {
    /**
     * Returns null instead of throwing when the batch delete fails.
     */
    suspend fun fetch() = CallUtil.executeOrNull(
        repository.mailServerService.deleteSpamBatch(RequestSpamBatch(ids)),
    )
}
