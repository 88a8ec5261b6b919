/*
 * Forwards a whole office-alarm response, its meta part and alarm list together, to the caller,
 * which does the unpacking.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarmMeta

class OfficeAlarmCallback(
    private val callback: (BaseResponseWithMeta<ResponseOfficeAlarmMeta, List<ResponseOfficeAlarm>>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponseWithMeta<ResponseOfficeAlarmMeta, List<ResponseOfficeAlarm>>?>(context) {

    /**
     * Passes the whole response, meta included, and does nothing without a body.
     */
    override fun onSuccess(data: BaseResponseWithMeta<ResponseOfficeAlarmMeta, List<ResponseOfficeAlarm>>?) {
        // The inner data is not checked, so a response whose alarm list is null is still passed
        // on.
        data?.also { response ->
            callback(response)
        }
    }
}
