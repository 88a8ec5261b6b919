/*
 * Lists positions from the HR server in two forms. One is a suspend block that ignores its scope
 * and returns typed data through CallUtil. The other is a no-argument operator that returns an
 * untyped list.
 */
package app.repository

import kr.co.solvemex.office.network.model.common.BaseResponse
import app.util.CallUtil
import app.util.executeOrNull
import kotlinx.coroutines.CoroutineScope
import kr.co.solvemex.office.network.model.hr.ResponsePositionOrJob

internal class RequestPositionsCoroutine(
	private val repository: OrganizationTreeLoader
) : suspend (CoroutineScope) -> List<ResponsePositionOrJob>? {
	/** Run as a coroutine block: the positions, typed. */
	override suspend fun invoke(scope: CoroutineScope) = CallUtil.execute(repository.hrServer.listPositions())?.data

	/**
	 * A null from executeOrNull, or null data, gives null.
	 */
	suspend operator fun invoke(): List<*>? =
		(repository.hrServer.listPositions().executeOrNull() as BaseResponse<*>?)?.data as List<*>?
}
