package app.repository

import kr.co.solvemex.office.network.model.common.BaseResponse

internal class RequestPositionsCoroutine(
	private val repository: HrRepository
) {
	/**
	 * Returns null when the body is missing or the call fails.
	 */
	suspend operator fun invoke(): List<*>? =
		(CallUtil.getBodyOrNull(repository.hrServer.listPositions()) as BaseResponse<*>?)?.data as List<*>?
}
