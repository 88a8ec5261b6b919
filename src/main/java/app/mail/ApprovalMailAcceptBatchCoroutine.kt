/*
 * Splits the ids into batches through the view model and starts one async approval-accept request
 * per batch on the IO dispatcher. Because every batch is started before any is awaited, all of
 * them run concurrently in the given scope. The results are then awaited on the main dispatcher,
 * and the completion callback runs only if no batch returned false.
 */
package app.mail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.ui.mail.MailListViewModel

class ApprovalMailAcceptBatchCoroutine(
    private val scope: CoroutineScope,
    private val model: MailListViewModel,
    private val ids: List<String>,
    private val batchId: String,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        val batches: List<List<String>> = model.splitIntoBatches(ids)
        val deferreds: List<Deferred<Boolean>> = batches.map { list: List<String> ->
            scope.async {
                val repository = model.mailRepository
                withContext(Dispatchers.IO) {
                    repository.approvalMailAccept(batchId, list)
                }   //  end of withContext
            }   //  end of async
        }   //  end of map
        withContext(Dispatchers.Main) {
            // awaitAll rethrows the first failure, which skips onComplete. With no batches the
            // result list is empty, so false is absent and onComplete still runs.
            val results: List<Boolean> = deferreds.awaitAll()
            // Only report completion when every batch succeeded
            if (false !in results) {
                onComplete()
            }
        }   //  end of withContext
    }
}
