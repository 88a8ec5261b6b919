/*
 * Forwards a schedule response's data to the callback. Errors report null.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleCallback(
    private val callback: (ResponseSchedule?) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseSchedule>?>(context) {
    override fun onSuccess(o: BaseResponse<ResponseSchedule>?) {
        callback(o?.data)
    }

    /**
     * A null here can mean either an error or a success with null data.
     */
    override fun onError(i: Int, s: String?, o: Any?) = callback(null)
}
