/*
 * Passes the workplace list inside a wrapped response straight to the caller. A null response or
 * null list skips the call and signals no error.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseGlobalWorkPlace

class GlobalWorkPlaceListCallback(
    private val callback: (List<ResponseGlobalWorkPlace>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseGlobalWorkPlace>>>(context) {

    override fun onSuccess(data: BaseResponse<List<ResponseGlobalWorkPlace>>?) {
        data?.data?.also { callback(it) }
    }
}
