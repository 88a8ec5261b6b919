/*
 * Delivers the payslip list to successCallback and turns a 401 error into unauthorizedCallback.
 * Every other error code falls through to NetworkCallback's own onError.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.pay.ResponsePayslip

class PayslipCallback2(
    private val successCallback: (data: List<ResponsePayslip>) -> Unit,
    private val unauthorizedCallback: () -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponsePayslip>>>(context) {

    override fun onError(code: Int, message: String?, body: Any?) {
        if (code == 401) {
            unauthorizedCallback()
        } else super.onError(code, message, body)
    }

    override fun onSuccess(body: BaseResponse<List<ResponsePayslip>>?) {
        // Nothing is called when the body or its data is null.
        body?.data?.let { successCallback(it) }
    }
}
