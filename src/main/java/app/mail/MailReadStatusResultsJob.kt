package app.mail

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

suspend fun MailReadStatusResultsJob(jobs: List<Deferred<Boolean>>, onComplete: (Boolean) -> Unit, readStatus: Boolean) {
    val results = jobs.awaitAll()
    // onComplete fires only when every batch succeeded; any failure silently skips it.
    if (!results.contains(false)) {
        onComplete(readStatus)
    }
}
