/*
 * Delivers daily work data to onResult.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseDailyWorkData

class DailyWorkCallback(
    private val onResult: (ResponseDailyWorkData) -> Unit,
    context: Context,
) : NetworkCallback<BaseResponse<ResponseDailyWorkData>>(context) {
    override fun onSuccess(data: BaseResponse<ResponseDailyWorkData>?) {
        // A null response or data field calls nothing, so onResult may never run.
        data?.data?.let(onResult)
    }

    override fun onError(code: Int, message: String?, body: Any?) {
        // A 404 still yields a result, a default-constructed ResponseDailyWorkData; every other
        // code goes to the base onError.
        if (code == 404) {
            onResult(ResponseDailyWorkData())
        } else {
            super.onError(code, message, body)
        }
    }
}
