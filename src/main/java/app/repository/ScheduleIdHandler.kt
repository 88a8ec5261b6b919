/*
 * Reports the id of the schedule in the response, passing null when the body, data or id is
 * missing. Errors go to the base class and never reach the callback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleIdHandler(
    private val callback: (Long?) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseSchedule>?>(context) {
    override fun onSuccess(o: BaseResponse<ResponseSchedule>?) {
        val id = o?.data?.id
        callback(id)
    }
}
