/*
 * Delivers the requested vacations from a successful response to the callback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestedVacation

class VacationListCallback(
    private val callback: (List<ResponseRequestedVacation>) -> Unit,
    context: Context
) :
    NetworkCallback<BaseResponse<List<ResponseRequestedVacation>>>(context) {

    override fun onSuccess(data: BaseResponse<List<ResponseRequestedVacation>>?) {
        // A null body or null data becomes an empty list, so the callback always runs on success.
        callback(data?.data ?: listOf())
    }

}
