/*
 * Loads the position and job lists into the view model at the same time and reports through a
 * callback.
 */
package ui.setting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.ui.setting.UserInfoViewModel

internal suspend fun UserInfoViewModel.requestPositionAndJobs(onComplete: () -> Unit) {
    coroutineScope {
        // Both lists load in parallel; onComplete runs only when both arrived
        val positionsJob = async { withContext(Dispatchers.IO) { positionRepository.requestPositions() } }
        val jobsJob = async { withContext(Dispatchers.IO) { positionRepository.requestJobs() } }
        // A null positions result ends the block early: jobs stays unassigned and onComplete is
        // skipped, though coroutineScope still waits for the jobs request to finish.
        positions = positionsJob.await() ?: return@coroutineScope
        // A null jobs result also skips onComplete, but positions is already assigned.
        jobs = jobsJob.await() ?: return@coroutineScope
        onComplete()
    }
}
