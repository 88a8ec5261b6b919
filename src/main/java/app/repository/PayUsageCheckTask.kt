/*
 * Checks synchronously whether pay management is active, through the PayRepository's payApi.
 */
package app.repository

import app.util.executeOrNull
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.pay.ResponseUsePayManagement

/**
 * Blocks the calling thread. A failed request, a null body or null data all yield false.
 */
class PayUsageCheckTask(
    private val repository: PayRepository
) {
    // 사용 여부 결과를 동기식으로 리턴한다.
    fun run(): Boolean =
        (repository.payApi.getPayManagementUsage().executeOrNull() as BaseResponse<ResponseUsePayManagement>?)
            ?.data?.isActive ?: false
}
