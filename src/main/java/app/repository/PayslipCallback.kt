/*
 * A network callback for one payslip request: on success the inner data of the response envelope
 * goes to the success callback, and errors are split by status code.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.pay.ResponsePayslip

/**
 * One payslip; like [PayslipCallback2], a 401 goes to its own callback so the caller can ask for
 * the pay password again.
 */
class PayslipCallback(
    private val successCallback: (ResponsePayslip?) -> Unit,
    private val unauthorizedCallback: () -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponsePayslip>>(context) {
    override fun onError(code: Int, message: String?, data: Any?) {
        // Only 401 is diverted; every other code, with its message and data, goes to the base
        // class's handling.
        if (code == 401) unauthorizedCallback() else super.onError(code, message, data)
    }

    override fun onSuccess(data: BaseResponse<ResponsePayslip>?) {
        // A null body or null data reaches the callback as null.
        successCallback(data?.data)
    }
}
