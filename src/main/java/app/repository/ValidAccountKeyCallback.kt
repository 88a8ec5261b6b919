/*
 * Reports whether the stored account key is valid.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseIsValidAccountKey

class ValidAccountKeyCallback(
    private val callback : (Boolean?) -> Unit,
    context : Context
) : NetworkCallback<BaseResponse<ResponseIsValidAccountKey>>(context) {

    /**
     * Errors go through base handling and then report false.
     */
    override fun onError(code: Int, message: String?, data: Any?) {
        super.onError(code, message, data)
        callback(false)
    }

    /**
     * If the response or its data is null the callback is never invoked, so the caller gets no
     * answer.
     */
    override fun onSuccess(response: BaseResponse<ResponseIsValidAccountKey>?) {
        response?.data?.let { callback(it.valid) }
    }

}
