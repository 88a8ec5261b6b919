/*
 * Passes the office information in an untyped wrapped response to the caller once it is checked to
 * be a ResponseOfficeInfo. Other shapes produce no call.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.cache.ResponseOfficeInfo
import kr.co.solvemex.office.network.model.common.BaseResponse

class OfficeInfoCallback(
    private val callback: (ResponseOfficeInfo) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    override fun onSuccess(data: Any?) {
        (data as? BaseResponse<*>)?.also { response ->
            (response.data as? ResponseOfficeInfo)?.also {
                callback(it)
            }
        }
    }
}
