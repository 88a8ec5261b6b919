package app.repository

import app.util.CallUtil

class OrganizationsFetcher(
    private val repository: HrRepository,
) {
    /**
     * Returns null on failure or on a response without data.
     */
    suspend fun fetch(): List<*>? =
        CallUtil.execute(repository.hrServer.getOrganizations())?.data
}
