/*
 * Passes the vacation request detail from a successful BaseResponse to the callback; a null body
 * or null data means the callback is never called.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationRequestDetail

internal class VacationRequestDetailCallback(val callback: (ResponseVacationRequestDetail) -> Unit, context: Context) : NetworkCallback<BaseResponse<ResponseVacationRequestDetail>>(context) {
    override fun onSuccess(data: BaseResponse<ResponseVacationRequestDetail>?) {
        data?.data?.let { callback(it) }
    }
}
