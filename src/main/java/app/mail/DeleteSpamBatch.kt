/*
 * Deletes mail ids in batches: the view model splits the ids, each batch goes to
 * DeleteSpamBatchFetcher on the IO dispatcher inside the given scope, and the results are
 * collected on the main dispatcher.
 */
package app.mail

import app.repository.DeleteSpamBatchFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.ui.mail.MailListViewModel

class DeleteSpamBatch(
    private val model: MailListViewModel,
    private val ids: List<String>,
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // One concurrent delete request per batch; onComplete runs only if every batch succeeded.
        val deferred =
            model.splitIntoBatches(ids).map { batch ->
                scope.async {
                    val currentBatch = batch
                    withContext(Dispatchers.IO) {
                        DeleteSpamBatchFetcher(model.mailRepository, currentBatch).fetch()
                    }
                }
            }
        // awaitAll suspends until every batch has finished and rethrows if any batch throws, in
        // which case onComplete is skipped.
        withContext(Dispatchers.Main) {
            val results = deferred.awaitAll()
            // If there are no batches, results is empty, so onComplete still runs.
            if (!results.contains(false)) onComplete()
        }
    }
}
