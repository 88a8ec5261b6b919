/*
 * Fetches member records for a list of ids in one hrServer call. It can be used directly through
 * run, or as a suspend block that receives a CoroutineScope.
 */
package app.repository

import app.util.CallUtil
import kotlinx.coroutines.CoroutineScope
import kr.co.solvemex.office.network.model.hr.ResponseMember as ResponseMemberInfo

class RequestMemberInfosCoroutine(
    private val repository: OrganizationTreeLoader,
    private val memberIds: List<Long>
) : suspend (CoroutineScope) -> List<ResponseMemberInfo>? {
    /** Run as a coroutine block, as the shared-member lookup does. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run(): List<ResponseMemberInfo>? {
        // The ids are joined with commas, so [3, 7] is sent as "3,7". The result is null when
        // execute or its data gives null.
        return CallUtil.execute(
            repository.hrServer.getMembersByOfficeUserNo(
                memberIds.joinToString(",")
            )
        )?.data
    }
}
