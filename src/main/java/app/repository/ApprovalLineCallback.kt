/*
 * Unwraps an approval-line response and passes its payload to the caller's lambda. A null response
 * or a null data field results in no call at all.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.ResponseApprovalLine
import kr.co.solvemex.office.network.model.common.BaseResponse

class ApprovalLineCallback(
    private val callback: (ResponseApprovalLine) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseApprovalLine>?>(context) {
    override fun onSuccess(data: BaseResponse<ResponseApprovalLine>?) {
        data?.also { response ->
            response.data?.also {
                callback(it)
            }
        }
    }
}
