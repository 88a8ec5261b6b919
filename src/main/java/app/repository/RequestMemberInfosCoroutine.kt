package app.repository

import app.util.CallUtil

class RequestMemberInfosCoroutine(
    private val repository: HrRepository,
    private val memberIds: List<Long>
) {
    fun run(): List<ResponseMemberInfo>? {
        return CallUtil.execute(
            repository.hrServer.getMembersByOfficeUserNo(
                memberIds.joinToString(",")
            )
        )?.data
    }
}
