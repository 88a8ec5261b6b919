/*
 * Passes the list of vacation types from a successful response to the callback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationType

class VacationTypeListCallback(
    private val callback: (List<ResponseVacationType>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseVacationType>>>(context) {
    override fun onSuccess(result: BaseResponse<List<ResponseVacationType>>?) {
        // Nothing is called when the response or its list is null. An empty list is still
        // delivered, so callers must handle zero types.
        result?.data?.let {
            callback(it)
        }
    }
}
