/*
 * Unwraps a holiday work request document from the response envelope and passes it to the
 * callback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseHolidayWorkRequestDocument

class HolidayWorkRequestCallback(
    private val callback: (ResponseHolidayWorkRequestDocument) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseHolidayWorkRequestDocument>>(context) {

    override fun onSuccess(response: BaseResponse<ResponseHolidayWorkRequestDocument>?) {
        // If the response or its data is null, the callback is never called, so the caller gets no
        // result at all.
        val attribute = response?.data ?: return

        callback(attribute)
    }
}
