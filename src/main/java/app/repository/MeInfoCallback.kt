/*
 * Checks that an untyped response is a wrapped response carrying a ResponseMe and passes that
 * object on. Any other shape is dropped silently.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.cache.ResponseMe
import kr.co.solvemex.office.network.model.common.BaseResponse

class MeInfoCallback(
    private val callback : (ResponseMe) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {

    override fun onSuccess(data: Any?) {
        (data as? BaseResponse<*>)?.also { response ->
            (response.data as? ResponseMe)?.also {
                callback(it)
            }
        }
    }
}
