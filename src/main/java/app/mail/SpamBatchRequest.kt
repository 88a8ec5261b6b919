/*
 * Sends spam requests for the given ids in parallel batches, then reports a single result code to
 * the callback on the main thread.
 */
package app.mail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.mail.MailListViewModel

/**
 *   Class        : SpamBatchRequest
 */
class SpamBatchRequest(
    private val model: MailListViewModel,
    private val ids: List<String>,
    private val callback: (Int) -> Unit
)  {
    /**
     *   @function : invoke
     *   @desc : request spam batch
     *   @params : scope CoroutineScope
     *   @return : Unit
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val batches = model.splitIntoBatches(ids)
        // Every batch is started before any is awaited, so the requests run concurrently in the
        // caller's scope.
        val deferreds = batches.map { batch ->
            scope.async {
                model.mailRepository.requestSpamBatch(batch)
            }
        }

        withContext(Dispatchers.Main) {
            val results = deferreds.awaitAll()
            // The success string id wins if any batch returned it; otherwise -1. For example,
            // results [error, success] report success.
            callback(results.find { it == R.string.success_mail_spam } ?: -1)
        }
    }
}
