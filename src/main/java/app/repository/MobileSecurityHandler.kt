/*
 * Hands the mobile security settings to the callback when the response carries them. The empty
 * onError override silences failures, so neither the base handling nor the callback runs for them.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.offcesecurity.ResponseMobileSecurity

class MobileSecurityHandler(
    private val callback: (ResponseMobileSecurity) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    override fun onError(errorCode: Int, message: String?, body: Any?) {
        // do nothing
    }

    override fun onSuccess(o: Any?) {
        (o as BaseResponse<*>?)?.getData<ResponseMobileSecurity>()?.let {
            callback(it)
        }
    }
}
