/*
 * Fetches the per-menu new-post counts through the countServerService of CountServerHolder and
 * falls back to a default when nothing comes back.
 */
package app.repository

import app.util.CallUtil
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.count.ResponseMenuCount

/**
 * 메뉴별 신글 개수를 반환합니다.
 *
 */
class MenuNewCountCoroutine(
    private val repository: CountServerHolder
) {
    fun request(): ResponseMenuCount {
        val response: BaseResponse<ResponseMenuCount>? = CallUtil.execute(repository.countServerService.getMenuCount())
        // A null response or null data yields ResponseMenuCount(0, 0, false), so callers never
        // receive null.
        return response?.data ?: ResponseMenuCount(0, 0, false)
    }
}
