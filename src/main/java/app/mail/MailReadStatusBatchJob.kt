package app.mail

import app.board.model.MailBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.ui.mail.MailListViewModel

/**
 * Ids are split into batches that run concurrently; completion is reported on the main thread only
 * after every batch finishes.
 */
suspend fun CoroutineScope.MailReadStatusBatchJob(viewModel: MailListViewModel, ids: List<String>, mailBox: MailBox, readStatus: Boolean, onComplete: (Boolean) -> Unit) {
    val jobs = viewModel.splitIntoBatches(ids).map { batch ->
        async {
            MailReadStatusRequestJob(viewModel, mailBox, batch, readStatus)
        }
    }
    withContext(Dispatchers.Main) {
        // Awaiting happens on Main so onComplete runs on the UI thread.
        MailReadStatusResultsJob(jobs, onComplete, readStatus)
    }
}
