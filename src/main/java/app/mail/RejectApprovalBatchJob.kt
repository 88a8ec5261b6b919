/*
 * Rejects approval lines in parallel batches, all with one comment. onProcessEnded runs on the
 * main dispatcher only when every batch succeeds.
 */
package app.mail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.ui.mail.MailListViewModel

suspend fun CoroutineScope.rejectApprovalBatchJob(
    model: MailListViewModel,
    approvalLines: List<String>,
    comment: String,
    onProcessEnded: () -> Unit
) {
    val batches = model.splitIntoBatches(approvalLines)

    val jobs = mutableListOf<Deferred<Boolean>>()

    batches.forEach {
        // Each batch starts as its own async child of the receiver scope, so all requests are
        // launched before any is awaited.
        async {
            model.mailRepository.rejectMailBatch(comment, it)
        }.also { jobs.add(it) }
    }

    // Waiting for completed
    withContext(Dispatchers.Main) {
        // One false result skips onProcessEnded. No batches means an empty result list, so
        // onProcessEnded still runs.
        if (jobs.awaitAll().contains(false))
            return@withContext

        onProcessEnded()
    }
}
