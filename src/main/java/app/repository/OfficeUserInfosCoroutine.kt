package app.repository

import app.util.CallUtil

suspend fun HrRepository.requestOfficeUserInfos(
    coworkerIds: List<Long>
): List<*>? {
    // Returns null when the call yields nothing; only the data payload is passed back.
    return CallUtil.execute(
        hrServer.getEmployeeByOfficeUserNo(
            defaultFields.joinToString(",", transform = LowerCaseEnumMapper),
            coworkerIds.joinToString(",")
        )
    )?.data
}
