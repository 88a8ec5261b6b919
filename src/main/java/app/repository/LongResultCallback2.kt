/*
 * Unwraps a BaseResponse and passes its data as a Long to the callback; a null response or null
 * data gives null.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse

/**
 * Long 결과를 전달하는 객체 Long 데이터 응답
 *
 */
class LongResultCallback2(
    private val callback: (Long?) -> Unit,
    context: Context
) : NetworkCallback<Any>(context) {

    override fun onSuccess(result: Any?) {
        callback((result as BaseResponse<*>?)?.data as Long?)
    }
}
