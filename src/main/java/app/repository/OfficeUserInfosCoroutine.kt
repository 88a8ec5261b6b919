/*
 * Fetches employees by office user number through the HR server. The same request is built both as
 * a suspend extension and as a callable coroutine block.
 */
package app.repository

import app.util.CallUtil

suspend fun OrganizationTreeLoader.requestOfficeUserInfos(
    coworkerIds: List<Long>
): List<*>? {
    // The fields go out as lowercased names joined by commas, and the ids likewise, so ids [3, 7]
    // become "3,7". The result is null if CallUtil.execute yields null or data is null.
    return CallUtil.execute(
        hrServer.getEmployeeByOfficeUserNo(
            defaultFields.joinToString(",", transform = LowerCaseEnumMapper),
            coworkerIds.joinToString(",")
        )
    )?.data
}

/** The employees behind [coworkerIds], run as a coroutine block, as the shared-member lookup does. */
class OfficeUserInfosCoroutine(
    private val repository: OrganizationTreeLoader,
    private val coworkerIds: List<Long>
) : suspend (kotlinx.coroutines.CoroutineScope) -> List<kr.co.solvemex.office.network.model.hr.ResponseEmployer>? {
    /**
     * Same request as the extension, but typed as a ResponseEmployer list. The scope argument is
     * not used.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = CallUtil.execute(
        repository.hrServer.getEmployeeByOfficeUserNo(
            repository.defaultFields.joinToString(",", transform = LowerCaseEnumMapper),
            coworkerIds.joinToString(",")
        )
    )?.data
}
