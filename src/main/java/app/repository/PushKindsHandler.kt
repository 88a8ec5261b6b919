/*
 * Passes the ResponsePushKinds data of a successful response to the callback. A null body or null
 * data, like any error, leaves the callback uncalled.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.application.ResponsePushKinds
import kr.co.solvemex.office.network.model.common.BaseResponse

class PushKindsHandler(
    private val callback: (ResponsePushKinds) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponsePushKinds>?>(context) {

    override fun onSuccess(o: BaseResponse<ResponsePushKinds>?) {
        o?.data?.let {
            callback(it)
        }
    }
}
