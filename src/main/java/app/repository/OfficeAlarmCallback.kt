package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarmMeta

class OfficeAlarmCallback(
    private val callback: (BaseResponseWithMeta<ResponseOfficeAlarmMeta, List<ResponseOfficeAlarm>>) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    /**
     * Passes the whole response, meta included, and does nothing when the payload has a different
     * type.
     */
    override fun onSuccess(data: Any?) {
        (data as? BaseResponseWithMeta<ResponseOfficeAlarmMeta, List<ResponseOfficeAlarm>>)?.also { response ->
            callback(response)
        }
    }
}
