/*
 * Fetches the new alarm count synchronously through CallUtil. If the call yields no data, it
 * returns a count holding an empty list.
 */
package app.repository

import app.util.CallUtil
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarmCount

class AlarmCountLoader(private val repository: OfficeAlarmRepository) {

    fun requestNewCount(): ResponseOfficeAlarmCount {
        return CallUtil.execute(repository.officeAlarmService.getNewCount())?.data ?: ResponseOfficeAlarmCount(emptyList())
    }
}
