/*
 * Takes a vacation-state response and gives its data to the callback on success.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationState

class VacationStateCallback(
    private val callback: (ResponseVacationState) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseVacationState>>(context) {
    override fun onSuccess(result: BaseResponse<ResponseVacationState>?) {
        // Two nested null checks apply: a null response or a null data field ends the call without
        // invoking callback. Errors go to the inherited onError.
        result?.let { response ->
            response.data?.let {
                callback(it)
            }
        }
    }
}
