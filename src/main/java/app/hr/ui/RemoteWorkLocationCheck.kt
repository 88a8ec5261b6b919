/*
 * Turns a possibly null remote-work location response into a yes/no answer for the callback: null
 * or empty gives false, anything else gives true.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation

/**
 * 재택 근무 위치 등록 여부 결과 처리용
 */
class RemoteWorkLocationCheck(
    private val callback: (Boolean) -> Unit
) : (ResponseRemoteWorkLocation?) -> Unit {
    override fun invoke(response: ResponseRemoteWorkLocation?) {
        val hasRemoteWorkLocation = if (response == null) false else !response.isEmpty()
        callback.invoke(hasRemoteWorkLocation)
    }
}
