/*
 * Passes the list of extra time-record types to the callback on success.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseETCTimeRecordType

class TimeRecordTypeListCallback(
    private val callback: (List<ResponseETCTimeRecordType>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseETCTimeRecordType>>>(context) {

    override fun onSuccess(data: BaseResponse<List<ResponseETCTimeRecordType>>?) {
        val etcTypeList = data?.data
        // A null response or null data becomes an empty list, so a successful request always
        // produces exactly one callback.
        callback(etcTypeList ?: emptyList())
    }
}
