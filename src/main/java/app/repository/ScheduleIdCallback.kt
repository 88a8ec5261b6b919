/*
 * Extracts the id of a schedule from the response and hands it to the caller.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleIdCallback(
    private val callback : (Long?) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseSchedule>>(context) {

    /**
     * Passes null when the response or its data is missing.
     */
    override fun onSuccess(response: BaseResponse<ResponseSchedule>?) {
        callback(response?.data?.id)
    }

}
