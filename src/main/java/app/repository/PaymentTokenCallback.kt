/*
 * Saves a fetched payment token in OfficeApp.prefs and reports success or failure to the caller as
 * a boolean.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.pay.ResponsePaymentToken

class PaymentTokenCallback(
    private val callback: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponsePaymentToken>>(context) {

    override fun onError(clientMessageId: Int, errorCode: String?, data: Any?) {
        callback(false)
    }

    override fun onSuccess(data: BaseResponse<ResponsePaymentToken>?) {
        data?.data?.let {
            // The token is stored before callback(true), so the caller can read it from prefs at
            // once. A null body or null data reports false.
            OfficeApp.prefs.paymentToken = it.token
            callback(true)
        } ?: callback(false)
    }
}
