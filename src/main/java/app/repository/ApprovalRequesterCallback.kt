/*
 * Unwraps a successful approval-requester response and passes its list to successCallback. Nothing
 * is called when the body or its data is null, and errors use NetworkCallback's inherited
 * handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseApprovalRequester

class ApprovalRequesterCallback(
    private val successCallback: (List<ResponseApprovalRequester>)-> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseApprovalRequester>>?>(context) {

    override fun onSuccess(body: BaseResponse<List<ResponseApprovalRequester>>?) {
        body?.let { response ->
            response.data?.let { listData ->
                successCallback(listData)
            }
        }
    }
}
