/*
 * Calls getJobs(1000) on hrServer through CallUtil.execute and returns the response data.
 */
package app.repository

import app.util.CallUtil
import kr.co.solvemex.office.network.model.hr.ResponsePositionOrJob as ResponseJob

class RequestJobsCoroutine(
    private val repository: OrganizationTreeLoader
) {
    fun run(): List<ResponseJob>? {
        // The result is null when execute yields null or the response has no data.
        return CallUtil.execute(repository.hrServer.getJobs(1000))?.data
    }
}
