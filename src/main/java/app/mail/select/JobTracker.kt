/*
 * Collects launched coroutine jobs so that cancelUpload can cancel the active ones and then drop
 * them all.
 */
package app.mail.select

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

open class JobTracker : ViewModel() {
    val jobList: MutableList<Job> = mutableListOf()

    fun cancelUpload() {
        for (job in jobList) {
            when (job.isActive) {
                true -> job.cancel()
                false -> {}
            }
        }
        jobList.clear()
    }
}
