/*
 * Loads organizations from repository.hrServer through CallUtil.execute and returns the data list
 * or null.
 */
package app.repository

import app.util.CallUtil
import kotlinx.coroutines.CoroutineScope
import kr.co.solvemex.office.network.model.hr.ResponseOrganization

class OrganizationsFetcher(
    private val repository: OrganizationTreeLoader,
) : suspend (CoroutineScope) -> List<ResponseOrganization>? {
    /** Run as a coroutine block: the organizations, typed. */
    override suspend fun invoke(scope: CoroutineScope) = CallUtil.execute(repository.hrServer.getOrganizations())?.data

    /**
     * Sends the same request as invoke but is typed List<*>, so callers must cast elements; each
     * call sends a new request.
     */
    suspend fun fetch(): List<*>? =
        CallUtil.execute(repository.hrServer.getOrganizations())?.data
}
